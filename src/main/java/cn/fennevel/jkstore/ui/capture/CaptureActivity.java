/*
 * Scans QR codes with the camera, or decodes one from an image chosen in the album, and routes the
 * result. onResume starts the camera when the camera permission is held, and otherwise either
 * requests it or, after a refusal, shows a notice. onStop stops the camera again. Camera results
 * go straight to initResult, while album images are decoded on a worker thread and handed back
 * through handler, so both paths meet in initResult. Links to supplier.php or goods.php open the
 * store or goods screen with ids parsed by getValueByName, other links on the shop host open in
 * WebLoadActivity, and other text is shown as an error.
 */
package cn.fennevel.jkstore.ui.capture;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;
import cn.fennevel.jkstore.ui.webload.WebLoadActivity;

import com.lorvorix.utillib.utils.PermissionUtil;
import com.lorvorix.utillib.utils.ToastUtil;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageSingleWrapper;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CaptureActivity extends MVPBaseActivity {


    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.iv_title_setting)
    ImageView ivTitleSetting;
    @BindView(R.id.tv_title_text_right)
    TextView tvTitleTextRight;
    @BindView(R.id.zxView)
    ZXingView zxView;
    @BindView(R.id.tv_light_up)
    AppCompatCheckedTextView tvLightUp;
    @BindView(R.id.tv_photo)
    AppCompatCheckedTextView tvPhoht;
    /**
     * Set when the camera request is refused. From then on onResume shows the notice dialog
     * instead of asking again.
     */
    private boolean isDenied;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_capture;
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context,CaptureActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("扫一扫");
        zxView.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                initResult(result);
            }

            @Override
            public void onScanQRCodeOpenCameraError() {
                showErrMsg("无法开启摄像机，请检查硬件是否完好");
            }
        });
    }

    /**
     * A null result shows a message and keeps the scanner open. Every non-null result ends in
     * finishActivity, whichever branch it takes.
     */
    private void initResult(String result) {
        if (result == null) {
            showErrMsg("未识别到二维码。");
        } else {
            // Any text starting with "http", https included, is treated as a link. Both ids are
            // read up front, and a missing parameter passes null to the screen that is started.
            if (result.startsWith("http")){
                Map<String, String> valueByName = CaptureActivity.getValueByName(result);
                String suppId = valueByName.get("suppId");
                String goodId = valueByName.get("id");
                // Order matters: a URL containing both supplier.php and goods.php opens the store
                // screen. These are substring checks on the whole URL, so they also match inside
                // the query string.
                if (result.contains("supplier.php")){

                    StoreDetailActivity.startActivity(context,suppId);
                }else if (result.contains("goods.php")) {

                    GoodDetailActivity.startActivity(context,goodId);
                }else if (isShopHost(result)) {

                    WebLoadActivity.startActivity(context,result);
                }else {
                    ToastUtil.showToast(context,"扫到了一个外星人，我们无法捕获!");
                }
            }else {
                showErrMsg(result);
            }
            finishActivity();
        }
    }

    /**
     * Matches the host exactly or as a subdomain. "m.shop.example" and "SHOP.example" pass after
     * lower-casing, while "xshop.example" fails because the suffix includes the dot. A string in
     * which Uri.parse finds no host returns false.
     */
    public static boolean isShopHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("shop.example") || host.endsWith(".shop.example");
    }

    @Override
    protected void onSetEntry() {

    }

    private String[] permissions = new String[]{
            Manifest.permission.CAMERA
    };
    private final int REQUEST_PERMISSION = 100;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // A grant starts the camera at once, while a refusal only sets isDenied for the
                // next resume.
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    startWork();
                }else {
                    isDenied = true;
                }
                break;
            default:
                break;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * startWork and stopWork are paired across onResume and onStop, so the camera is released
     * whenever the activity stops being visible.
     */
    private void startWork() {
        zxView.startCamera();
        zxView.startSpotAndShowRect();
    }

    private void stopWork(){
        zxView.stopCamera();
        zxView.stopSpot();
    }

    @Override
    protected void onStop() {
        stopWork();
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        zxView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Runs on every resume. With the permission held the camera starts. Without it the system
        // request is shown the first time. After a refusal only the scan frame appears, with a
        // dialog whose button just closes it.
        List<String> deniedPermissions = PermissionUtil.findDeniedPermissions(this, permissions);
        if (deniedPermissions.isEmpty()) {
            startWork();
        } else if (!isDenied) {
            PermissionUtil.requestContactsPermissions(this, permissions, REQUEST_PERMISSION);
        } else {
            //权限被拒绝，只显示扫描框并提示去设置中授权
            zxView.showScanRect();
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(R.string.album_title_permission_failed)
                    .setMessage("获取相机权限失败，请在使用之前在系统设置中授权")
                    .setPositiveButton(R.string.album_dialog_sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }
        super.onResume();
    }

    @OnClick({R.id.iv_title_back,  R.id.tv_light_up, R.id.tv_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.tv_light_up:
                if (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)){
                    // The checked state tracks whether the flash is on, and the label names what
                    // the next tap will do.
                    if (tvLightUp.isChecked()) {
                        tvLightUp.setText("开灯");
                        zxView.closeFlashlight();
                        tvLightUp.setChecked(false);
                    }else {
                        tvLightUp.setText("关灯");
                        zxView.openFlashlight();
                        tvLightUp.setChecked(true);
                    }
                }else {
                    //没有这个功能
                    showErrMsg("您的手机不支持闪光灯");
                }
                break;
            case R.id.tv_photo:
                // The picker is single-choice, so the result list read below holds the chosen
                // image at index 0.
                Album.image(context)
                        .singleChoice()
                        .widget(
                                Widget.newLightBuilder(context)
                                        .title("选择图片")
                                        .build()
                        )
                        .camera(true)
                        .columnCount(4)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(int requestCode, @NonNull final ArrayList<AlbumFile> result) {
                                showLoading();
                                // Decoding runs on a new thread, off the main thread. The result
                                // goes through handler back to the main thread, where initResult
                                // can touch the views and dismiss the loading view.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String path = result.get(0).getPath();
                                        String s = QRCodeDecoder.syncDecodeQRCode(path);
                                        Message message = Message.obtain();
                                        message.what = DECODE_BITMAP;
                                        message.obj = s;
                                        handler.sendMessage(message);
                                    }
                                }).start();

                            }
                        })
                        .start();
                break;
        }
    }

    private static final int DECODE_BITMAP = 100;

    /**
     * Created without a Looper argument while the activity is constructed, so it handles messages
     * on the main thread. DECODE_BITMAP is the only message it acts on.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case DECODE_BITMAP:
                    dissmissLoading();
                    String result = (String) msg.obj;
                    initResult(result);
                    break;
            }
        }
    };

    /**
     * @param url
     * @return Map<String, String>
     *
     * @Description 根据一个网址返回一个【参数名=参数值】集合
     */
    public static Map<String, String> getValueByName(String url) {
        Map<String, String> map = new HashMap<String, String>();
        // 截取参数串
        int start = url.indexOf("?");
        String[] name = url.substring(start + 1).split("&");
        for (int i = 0; i < name.length; i++) {
            // 参数名=参数值
            String[] parm = name[i].split("=");
            if (parm.length == 2) {
                // 有参数值
                map.put(parm[0], parm[1]);
            }
        }
        return map;
    }

}
