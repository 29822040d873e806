/*
 * Shows the update dialog that UpdateService opens with the release notes, download url and isMust
 * flag. Confirming starts UpdateService's download only once the storage permissions and, from
 * Android O, permission to install unknown apps are both held. The two grants arrive separately,
 * through MPermission callbacks and the settings screen result. Each sets its own flag, and
 * whichever arrives second calls down. When isMust is true the dialog cannot be closed by cancel,
 * back or a touch outside.
 */
package cn.fennevel.jkstore.service.update;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fennevel.imlib.permission.MPermission;
import cn.fennevel.imlib.permission.annotation.OnMPermissionDenied;
import cn.fennevel.imlib.permission.annotation.OnMPermissionGranted;
import cn.fennevel.imlib.permission.annotation.OnMPermissionNeverAskAgain;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.service.UpdateService;

import com.lorvorix.utillib.utils.PermissionUtil;
import com.lorvorix.utillib.utils.ToastUtil;

import java.util.List;

public class UpdateActivity extends Activity {

    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.line)
    View line;
    private String url;
    /**
     * Set once the download service has been started, so repeated grant callbacks cannot start it
     * twice.
     */
    private boolean isDown;

    /**
     * Request code for the unknown-sources settings screen, matched in onActivityResult.
     */
    private int INSTALL_REQUEST = 10086;
    private boolean isPermissInstall;
    private boolean isPermissDown;
    private boolean isMust;

    private String[] BISIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Must stay a compile-time constant, because the MPermission annotations below take it as
     * their element value.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);
        Intent intent = getIntent();

        isMust = intent.getBooleanExtra("isMust", false);

        // A forced update hides the cancel button and its divider and ignores touches outside the
        // window. onBackPressed handles the back key.
        if (isMust){
            tvCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            setFinishOnTouchOutside(false);
        }

        title.setText("软件更新");
        message.setText(intent.getStringExtra("explain"));
        url = intent.getStringExtra("url");
    }

    @Override
    public void onBackPressed() {
        if (!isMust){
            super.onBackPressed();
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (!isMust){
                    finish();
                }
                break;
            case R.id.tv_confirm://去更新下载
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//判断当前运行手机的版本是否为安卓8.0及以上
                    //从sdk请求安装未知应用来源的权限
                    isPermissInstall = getPackageManager().canRequestPackageInstalls();
                    // On O and above, without the grant the settings screen opens, yet the code
                    // below still runs, so the storage request is sent while isPermissInstall is
                    // false.
                    if (!isPermissInstall) {
                        ToastUtil.showToast(this,"安装应用需要打开未知来源权限，请去设置中开启权限");
                        startInstallPermissionSettingActivity();
                    }
                } else {
                    //安卓8.0以下无需单独开启安装权限
                    isPermissInstall = true;
                }

                List<String> deniedPermissions = PermissionUtil.findDeniedPermissions(this, BISIC_PERMISSIONS);
                // If storage access is already held but the install grant is missing, the else
                // branch still requests the storage permissions. isPermissDown is only ever set by
                // the grant callback.
                if (deniedPermissions.isEmpty() && isPermissInstall){
                    down();
                }else {
                    requestBasicPermission(BASIC_PERMISSION_REQUEST_CODE,BISIC_PERMISSIONS);
                }
                break;

        }
    }

    /**
     * 跳转到安装的权限页面
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_REQUEST);
    }

    /**
     * 未知来源权限设置页面返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is ignored and the install grant is queried again. The download starts here
        // only if the storage grant has already arrived.
        if (requestCode == INSTALL_REQUEST){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getPackageManager().canRequestPackageInstalls()) {
                isPermissInstall= true;
                if (isPermissDown){
                    down();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void down() {
        // After starting the service the dialog finishes, and the download goes on in
        // UpdateService.
        if (!isDown){

            ToastUtil.showToast(this,"正在为您下载更新包");
            Intent intent2 = new Intent(this, UpdateService.class);
            intent2.putExtra("type","download");
            intent2.putExtra("url",url);
            startService(intent2);
            isDown = true;
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Hands the result to MPermission, which calls the method below annotated with the
        // matching request code.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 要运行的时候选择权限进行申请
     */
    private void requestBasicPermission(int code,String[] str) {
        MPermission.with(this)
                .setRequestCode(code)
                .permissions(str)
                .request();
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        // Records the storage grant first, so a later install grant in onActivityResult can still
        // start the download.
        isPermissDown = true;
        if (isPermissInstall){
            down();
        }
    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        // Denial and never-ask-again share this handler. The dialog stays open, so confirm can be
        // tapped again.
        ToastUtil.showToast(this,"下载应用需要文件管理权限,请在设置中开启");
    }
}
