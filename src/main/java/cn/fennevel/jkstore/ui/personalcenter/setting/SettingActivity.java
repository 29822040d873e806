/*
 * Runs the settings screen: it shows the app version and computes the image-cache size on a worker
 * thread. It also offers cache clearing, feedback, an about page, logout and a version check, some
 * behind confirmation dialogs. The version check goes through the presenter, which calls
 * getServerVersionSuccess. That method either shows a "no new version" dialog or opens the update
 * screen with the URL and notes. Two flags guard the async cache lookup: isDeath keeps its result
 * off a destroyed screen, and isGetCache holds back the clear dialog until a size is shown. Back
 * presses close any open dialog before leaving.
 */
package cn.fennevel.jkstore.ui.personalcenter.setting;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.imlib.log.LogoutHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.greendao.GreenDaoManager;
import cn.fennevel.jkstore.network.response.GetServerVersionResponse;
import cn.fennevel.jkstore.service.update.UpdateActivity;
import cn.fennevel.jkstore.ui.main.MainActivity;
import cn.fennevel.jkstore.ui.personalcenter.setting.opinion.OpinionActivity;
import cn.fennevel.jkstore.ui.webload.WebLoadActivity;
import cn.fennevel.jkstore.util.AppUtils;
import cn.fennevel.jkstore.util.GlideCacheUtil;

import com.lorvorix.utillib.utils.ToastUtil;
import com.lorvorix.utillib.widget.MyAlertDialog;

public class SettingActivity extends MVPBaseActivity<SettingContract.View, SettingPresenter> implements SettingContract.View {

    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_vision)
    TextView tvVision;
    /**
     * Download URL from the latest version response, passed on to the update screen.
     */
    String url;
    @BindView(R.id.tv_settings_clean)
    TextView tvSettingsClean;
    /**
     * Written in onDestroy and read on the cache-size worker thread; volatile so that thread sees
     * the write.
     */
    private volatile boolean isDeath;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so a pending cache-size callback sees it and skips touching
        // views.
        isDeath = true;
        super.onDestroy();
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("设置");
        tvVision.setText("V " + AppUtils.getVersionName(context));

        tvSettingsClean.setText("正在获取...");
        // Raised before the worker starts, so tapping the clear row during the computation shows a
        // wait message instead of the dialog.
        isGetCache = true;
        // The size is computed off the main thread, then posted back with runOnUiThread because
        // views may only change on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String cacheSize = GlideCacheUtil.getInstance().getCacheSize(context);
                if (!isDeath) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again here because the screen can be destroyed between
                            // posting this runnable and running it.
                            if (isDeath) {
                                return;
                            }
                            // Cleared together with showing the size, so the clear dialog is
                            // allowed only once a size is on screen.
                            isGetCache = false;
                            tvSettingsClean.setText(cacheSize);
                        }
                    });
                }
            }
        }).start();


    }


    @Override
    protected void onSetEntry() {
    }

    /**
     * Kept as fields so their listeners can dismiss them and onBackPressed can close whichever is
     * showing.
     */
    MyAlertDialog dialogLogout;
    MyAlertDialog dialogClean;
    MyAlertDialog dialogVersion;
   /**
    * True from setup until the computed size is displayed.
    */
   private boolean isGetCache;

    @OnClick({R.id.rl_vision, R.id.iv_title_back, R.id.settings_clean, R.id.settings_opinion, R.id.settings_about, R.id.tv_logout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.rl_vision:
                // The result arrives later through getServerVersionSuccess; the presenter reports
                // failures itself.
                presenterImpl.getServerVersion();
                break;
            case R.id.settings_clean:
                if (isGetCache){
                    showErrMsg("正在获取..请稍候");
                }else {
                    dialogClean = new MyAlertDialog(this).builder();
                    dialogClean.setMessage("确认要清除缓存吗", R.color.cl_222222)
                            .setCancelable(true)
                            .setPositiveButton("确认", R.color.cl_d51422, new MyAlertDialog.PositiveListner() {
                                @Override
                                public void onPositiveClick() {
                                    dialogClean.dismiss();
                                    ToastUtil.showToast(SettingActivity.this, "清除缓存成功");
                                    GlideCacheUtil.getInstance().clearImageDiskCache(context);
                                    // The label is set to a fixed zero value, not recomputed after
                                    // the disk cache is cleared.
                                    tvSettingsClean.setText("0.00MB");
                                }
                            }).setNegativeButton("取消", R.color.cl_4ca8f9, new MyAlertDialog.NegativeListner() {
                        @Override
                        public void onNegativeClick() {
                            dialogClean.dismiss();
                        }
                    }).show();
                }

                break;
            case R.id.settings_opinion:
                startActivity(new Intent(this, OpinionActivity.class));
                break;
            case R.id.settings_about:
                WebLoadActivity.startActivity(context, "https://shop.example/mobile/about_us.php");
                break;
            case R.id.tv_logout:
                dialogLogout = new MyAlertDialog(this).builder();
                dialogLogout.setMessage("确认要退出登录吗", R.color.cl_222222)
                        .setCancelable(true)
                        .setPositiveButton("确认", R.color.cl_d51422, new MyAlertDialog.PositiveListner() {
                            @Override
                            public void onPositiveClick() {
                                dialogLogout.dismiss();
                                // Logout clears state before navigating: LogoutHelper.logout, the
                                // application's current user, then the stored UserInfo and
                                // SearchHistoryBean tables. After that MainActivity opens on
                                // HOME_SHOP.
                                LogoutHelper.logout();
                                StartApp.getApplication().resetUser();
                                GreenDaoManager.getInstance().getmDaoSession().getUserInfoDao().deleteAll();
                                GreenDaoManager.getInstance().getmDaoSession().getSearchHistoryBeanDao().deleteAll();
                                MainActivity.startActivity(SettingActivity.this.context, MainActivity.HOME_SHOP);
                            }
                        }).setNegativeButton("取消", R.color.cl_4ca8f9, new MyAlertDialog.NegativeListner() {
                    @Override
                    public void onNegativeClick() {
                        dialogLogout.dismiss();
                    }
                }).show();
                break;
        }
    }

    @Override
    public void getServerVersionSuccess(GetServerVersionResponse response) {
        url = response.getUrl();
        String explain = response.getExplain();
        // Only a strictly higher numeric code counts as new; an equal, lower or non-numeric code
        // shows the no-update dialog.
        boolean newVision = chectVersion(response.getVersion());
        if (!newVision) {
            dialogVersion =  new MyAlertDialog(this).builder();
            dialogVersion.setMessage("没有新版本", R.color.cl_222222).setCancelable(true)
                    .setPositiveButton("确认", R.color.cl_d51422, new MyAlertDialog.PositiveListner() {
                        @Override
                        public void onPositiveClick() {
                            dialogVersion.dismiss();
                        }
                    }).setNegativeButton("取消", R.color.cl_4ca8f9, new MyAlertDialog.NegativeListner() {
                @Override
                public void onNegativeClick() {
                    dialogVersion.dismiss();
                }
            }).show();
        } else {
            Intent intent = new Intent(this, UpdateActivity.class);
            intent.putExtra("explain",explain);
            intent.putExtra("url",url);
            startActivity(intent);
        }
    }

    // True only when the server version code is a number greater than the installed one
    private boolean chectVersion(String response) {
        boolean newer = false;
        String currentVison = AppUtils.getVersionCode(this);
        try {
            // Both strings must parse as int, otherwise the NumberFormatException leaves newer
            // false. For example, server "12" against installed "11" gives true, and "12a" gives
            // false.
            if (Integer.parseInt(response) > Integer.parseInt(currentVison))
                newer = true;
        } catch (NumberFormatException e) {
        }
        return newer;
    }

    @Override
    public void onBackPressed() {
        // One dialog is closed per press, in this order, and the screen finishes only when none is
        // showing.
        if (dialogClean != null && dialogClean.isShowing()) {
            dialogClean.dismiss();
        } else if (dialogLogout != null && dialogLogout.isShowing()) {
            dialogLogout.dismiss();
        } else if (dialogVersion !=null && dialogVersion.isShowing()){
            dialogVersion.dismiss();
        }else {
            super.onBackPressed();
        }
    }

}
