/*
 * Shows an invitation QR code and shares it as an image. After layout, onSetUpView scales the
 * launcher icon to a third of the image view's width. createVcode then encodes a fixed link on a
 * background thread, stores the result in codeBitmap and posts it to the ImageView. The invite
 * button shares codeBitmap through ShareUtils once the storage read and write permissions are
 * held, and requests them through MPermission otherwise. A denial shows a dialog that points the
 * user to settings.
 */
package cn.fennevel.jkstore.ui.personalcenter.invitation;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.imlib.permission.MPermission;
import cn.fennevel.imlib.permission.annotation.OnMPermissionDenied;
import cn.fennevel.imlib.permission.annotation.OnMPermissionGranted;
import cn.fennevel.imlib.permission.annotation.OnMPermissionNeverAskAgain;
import cn.fennevel.jkstore.R;

import com.example.sharelib.ShareUtils;
import com.lorvorix.utillib.utils.PermissionUtil;
import com.umeng.socialize.media.UMImage;

public class InvitationActivity extends MVPBaseActivity<InvitationContract.View, InvitationPresenter>
        implements InvitationContract.View {
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.iv_invitation_qr)
    ImageView ivInvitationQr;
    /**
     * Written by the encoder thread and read on the UI thread, so volatile makes the finished
     * bitmap visible to sharecode. It stays null until encoding completes.
     */
    private volatile Bitmap codeBitmap;
    /**
     * Checked before every share and requested together when any of them is denied.
     */
    private final String[] BISIC_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * The permission annotations below use this value, so it must stay a constant expression.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("邀请好友");

        // The sizes are read inside a post to the decor view so they come after layout instead of
        // being zero during setup. A zero width would make createScaledBitmap throw. For example,
        // a 600-pixel-wide view gives a 200 by 200 logo.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                Bitmap newBmp = Bitmap.createScaledBitmap(logo, ivInvitationQr.getMeasuredWidth() / 3, ivInvitationQr.getMeasuredWidth() / 3, true);
                String json = "http://sj.qq.com/myapp/detail.htm?apkName=cn.fennevel.jkstore";
                createVcode(ivInvitationQr, newBmp, json);
            }
        });
    }

    @Override
    protected void onSetEntry() {

    }

    @OnClick({R.id.iv_title_back, R.id.tv_invitation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_invitation:
                // When no permission is denied the code is shared at once; otherwise sharing waits
                // for the grant callback.
                if (PermissionUtil.findDeniedPermissions((Activity) context, BISIC_PERMISSIONS).isEmpty()) {
                    sharecode();
                } else {
                    requestBasicPermission(BASIC_PERMISSION_REQUEST_CODE, BISIC_PERMISSIONS);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The parameters have the same names as the fields and shadow them; callers pass those fields
     * in.
     */
    private void requestBasicPermission(int BASIC_PERMISSION_REQUEST_CODE, String[] BISIC_PERMISSIONS) {
        MPermission.with(this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BISIC_PERMISSIONS)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system result so MPermission can call the annotated method that matches the
        // request code.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        sharecode();
    }

    /**
     * A plain denial and a never-ask-again denial both lead to the same settings dialog.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        showChackDailog();
    }

    /**
     * Kept as a field so the button listener can dismiss the dialog it belongs to.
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
        // Not cancelable, so only the close button dismisses it.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void sharecode() {
        // The volatile field is read once into a local, so the null check and the share use the
        // same bitmap. A tap before encoding finishes does nothing.
        Bitmap bitmap = codeBitmap;
        if (bitmap == null) {
            return;
        }
        UMImage image = new UMImage(context, bitmap);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        ShareUtils.share((Activity) context, null, "", image);
    }

    private void createVcode(ImageView view, final Bitmap bitmap, final String json) {
        // Uses the smaller of the measured width and height so the square code fits the view; a
        // 600 by 500 view gives a size of 500.
        final int size = view.getMeasuredWidth() > view.getMeasuredHeight() ? view.getMeasuredHeight() : view.getMeasuredWidth();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Encoding runs off the UI thread, with the scaled launcher icon passed to the
                // encoder as the logo.
                codeBitmap = QRCodeEncoder.syncEncodeQRCode(json, size, Color.BLACK, bitmap);
                if (view != null)
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                view.setImageBitmap(codeBitmap);
                            }
                        }
                    });
            }
        }).start();
    }
}
