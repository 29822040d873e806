/*
 * Hosts the two-step password change. Step one checks the old password and an SMS code for the
 * phone number passed in the intent. Step two takes the new password and sends it through the
 * presenter. Success in step one swaps in step two, and the confirm tap in step two triggers the
 * change request. Once the server accepts the change, the local user record is updated, the
 * session is ended, and the stored user data and search history are deleted before the main screen
 * opens on the shop tab.
 */
package cn.fennevel.jkstore.ui.login.modifypwd;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.imlib.log.LogoutHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.greendao.GreenDaoManager;
import cn.fennevel.jkstore.greendao.UserInfoDao;
import cn.fennevel.jkstore.network.domain.UserInfo;
import cn.fennevel.jkstore.ui.login.modifypwd.modifypwdone.ModifyPwdOneFragment;
import cn.fennevel.jkstore.ui.login.modifypwd.modifypwdtwo.ModifyPwdTwoFragment;
import cn.fennevel.jkstore.ui.main.MainActivity;

public class ModifyPwdActivity extends MVPBaseActivity<ModifyPwdContract.View, ModifyPwdPresenter> implements ModifyPwdContract.View {

    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    ModifyPwdOneFragment fragment1;
    ModifyPwdTwoFragment fragment2;

    /**
     * Held between the confirm click and changePasswordSuccess so that the saved record gets the
     * password the server accepted.
     */
    private String newPassword;
    private String phoneNumber;
    FragmentManager fragmentManager;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("修改密码");
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragment1 = new ModifyPwdOneFragment();
        // Step one reads the phone number from this bundle during its own setup, both to mask it
        // for display and to send it with its requests.
        Bundle bundle = new Bundle();
        bundle.putString("phoneNumber", phoneNumber);
        fragment1.setArguments(bundle);
        fragment2 = new ModifyPwdTwoFragment();
        fragmentTransaction.replace(R.id.fl_forget, fragment1);
        fragmentTransaction.commit();

        // The commit above only schedules the transaction on the UI thread, so listeners attached
        // here are in place before either fragment can be tapped.
        fragment1.setOnToNextClickListener(new ModifyPwdOneFragment.OnToNextClickListener() {
            @Override
            public void onToNextClick() {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                if (fragment2 == null) {
                    fragment2 = new ModifyPwdTwoFragment();
                }
                fragmentTransaction.replace(R.id.fl_forget, fragment2);
                // Adding to the back stack lets the back arrow, which calls onBackPressed, return
                // to step one instead of closing the activity.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        fragment2.setOnConfirmClickListener(new ModifyPwdTwoFragment.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String passWord) {
                newPassword = passWord;
                presenterImpl.changePassword(phoneNumber, passWord);
            }
        });

    }

    @Override
    protected void onSetEntry() {

    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void changePasswordSuccess() {
        UserInfoDao userInfoDao = GreenDaoManager.getInstance().getmDaoSession().getUserInfoDao();
        // Loads the local user record stored under key "1" and copies the new password into both
        // of its password fields.
        UserInfo load = userInfoDao.load("1");
        load.setPassword(newPassword);
        load.setChatPwd(newPassword);
        userInfoDao.insertOrReplace(load);

        showErrMsg("密码修改成功");
        // After the record is updated, the session is reset and the user and search history tables
        // are cleared, so the main screen opens without the stored user.
        StartApp.getApplication().resetUser();
        LogoutHelper.logout();
        GreenDaoManager.getInstance().getmDaoSession().getUserInfoDao().deleteAll();
        GreenDaoManager.getInstance().getmDaoSession().getSearchHistoryBeanDao().deleteAll();
        MainActivity.startActivity(context, MainActivity.HOME_SHOP);
    }
}
