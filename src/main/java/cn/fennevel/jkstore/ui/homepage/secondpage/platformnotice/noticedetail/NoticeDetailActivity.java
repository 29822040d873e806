/*
 * Shows one notice's rich-text body and lets the user share it. onSetUpView puts the article name
 * from the intent in the title. onSetEntry reads the article id and asks the presenter for the
 * detail, whose reply RichText renders into tvContent. Sharing first checks storage permissions:
 * if they are granted it shares at once; otherwise it requests them, and the MPermission callbacks
 * keyed by BASIC_PERMISSION_REQUEST_CODE either share or show a dialog. onDestroy releases the
 * RichText instance.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.platformnotice.noticedetail;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.imlib.permission.MPermission;
import cn.fennevel.imlib.permission.annotation.OnMPermissionDenied;
import cn.fennevel.imlib.permission.annotation.OnMPermissionGranted;
import cn.fennevel.imlib.permission.annotation.OnMPermissionNeverAskAgain;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.response.GetNoticeDetailResponse;

import com.example.sharelib.ShareUtils;
import com.lorvorix.utillib.utils.PermissionUtil;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class NoticeDetailActivity extends MVPBaseActivity<NoticeDetailContract.View, NoticeDetailPresenter> implements NoticeDetailContract.View {

    /**
     * Both storage permissions must be granted before shareGood runs.
     */
    private final String[] BISIC_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * The request and the three annotated callbacks below use this same code, which is how each
     * permission result finds its handler.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.iv_title_setting)
    ImageView ivTitleSetting;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * articleId is set only in onSetEntry, and both the detail request and the share link use it.
     */
    private String articleId, articleName;
    /**
     * Holds the last rendering so onDestroy can clear it; it stays null until a detail response
     * arrives.
     */
    private RichText richText;


    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_platform_notice_detail_1;
    }

    public static void startActivity(Context context, String articleId, String articleName) {
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("articleName", articleName);
        context.startActivity(intent);
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        // Sets the cache directory before any rendering, which happens only once the detail
        // response comes back.
        RichText.initCacheDir(this);
        articleName = getIntent().getStringExtra("articleName");
        tvTitleText.setText(articleName);
    }


    @Override
    protected void onSetEntry() {
        // Must be set before the request below is sent, and before any share builds its link.
        articleId = getIntent().getStringExtra("articleId");
        presenterImpl.getNoticeDetailRequest(articleId);
    }

    @OnClick({R.id.iv_title_back, R.id.tv_share})
    public void onClick(View view) {
        List<String> deniedPermissions;

        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;

            case R.id.tv_share:
                // sharing needs storage access; ask for it first if missing
                deniedPermissions = PermissionUtil.findDeniedPermissions(NoticeDetailActivity.this, BISIC_PERMISSIONS);
                if (deniedPermissions.isEmpty()) {
                    shareGood();
                } else {
                    requestBasicPermission(BASIC_PERMISSION_REQUEST_CODE, BISIC_PERMISSIONS);
                }
                break;
        }
    }

    private void shareGood() {
        // The link appends articleId to a fixed address; the article name becomes both the page
        // title and the share text.
        String videoUrl = "https://shop.example/mobile/goods.php?id=" + articleId;
        UMWeb umWeb = new UMWeb(videoUrl);
        UMImage umImage = new UMImage(context, R.mipmap.ic_launcher);
        umImage.compressStyle = UMImage.CompressStyle.SCALE;
        umWeb.setThumb(umImage);
        umWeb.setTitle(articleName);
        ShareUtils.share(NoticeDetailActivity.this, null, articleName, umWeb);
    }

    @Override
    public void onDestroy() {
        // Guarded because the screen can close before any response has arrived; otherwise the
        // instance is cleared and RichText's state for this activity is released.
        if (richText != null) {
            richText.clear();
            RichText.clear(this);
            richText = null;
        }
        super.onDestroy();
    }

    @Override
    public void getNoticeDetailSuccess(GetNoticeDetailResponse response) {
        // Renders the article body into tvContent and keeps the returned instance so onDestroy can
        // clear it.
        richText = RichText.from(response.getArticle()).into(tvContent);
    }

    private void requestBasicPermission(int requestCode, String[] permissions) {
        MPermission.with(NoticeDetailActivity.this)
                .setRequestCode(requestCode)
                .permissions(permissions)
                .request();
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        shareGood();
    }

    /**
     * A plain denial and a never-ask-again answer both lead to the same dialog, which asks the
     * user to grant the permission in settings.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        showChackDailog();
    }

    /**
     * Kept as a field so the button handler can reach the dialog it belongs to.
     */
    AlertDialog dialog = null;

    private void showChackDailog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("分享需要使用文件管理权限，请在设置中打开权限");
        builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        // Not cancelable, so the only way out is the button, which dismisses the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }


}
