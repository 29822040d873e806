/*
 * Checks the server for a newer version when the service is created, and downloads and installs
 * the update when started with a download request. onCreate sends the version request with this
 * class as its listener. onResultSuccess opens UpdateActivity with the explain text, url and
 * isMust flag when the server version is higher. UpdateActivity later starts the service again
 * with type "download", so onStartCommand passes the url to down. down tracks progress in a
 * notification and, on success, has installApk open the saved file in the system installer.
 */
package cn.fennevel.jkstore.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.request.GetServerVersionRequest;
import cn.fennevel.jkstore.network.request.UpdateLoadRequest;
import cn.fennevel.jkstore.network.response.GetServerVersionResponse;
import cn.fennevel.jkstore.service.update.UpdateActivity;
import cn.fennevel.jkstore.util.AppUtils;
import cn.fennevel.jkstore.util.NotificationUtil;

import com.lorvorix.utillib.utils.ToastUtil;

import java.io.File;
import java.text.DecimalFormat;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.IProgressListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.okhttp.RequestType;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class UpdateService extends Service implements IJsonResultListener {

    /**
     * Download folder on external storage. installApk rebuilds the file from this and apkName, so
     * the saved and installed paths match only while both methods use these two fields.
     */
    private String pathname = Environment.getExternalStorageDirectory() + "/jkDownLoad";
    private String apkName = "jkStore.apk";
    String url;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String type = intent.getStringExtra("type");
        // Only a "download" request acts here. Any other or missing type leaves just the version
        // check that onCreate made when the service instance was created.
        if ("download".equals(type)){
            String url = intent.getStringExtra("url");
            down(url);
        }
        // START_NOT_STICKY keeps the system from recreating the service after killing it, so this
        // method is not re-run with a null intent.
        return START_NOT_STICKY;
    }

    private void down(String url) {
        UpdateLoadRequest request = new UpdateLoadRequest();

        request.setFilePath(pathname);         // 下载文件保存路径
        request.setFileName("/"+apkName);          // 文件名称
        request.setFileUrl(url);      // 下载链接地址
        request.setRequestType(RequestType.DOWNLOAD);      // 下载请求类型

        RequestBuilder requestBuilder = new RequestBuilder(this);
        requestBuilder.setRequest(request);

        // The progress notification exists before the request is queued. updateNotification and
        // cancelNotification below address it by the same 100.
        NotificationUtil.createProgressNotification(this, "示例应用", "正在更新", R.mipmap.ic_launcher, 100);
        OkHttpManagement.getInstance().addRequest(requestBuilder, new IProgressListener() {
            @Override
            public void load(long currentSize, long totalSize, boolean done) {
                // Gives a percentage with two decimals, e.g. 512 of 2048 bytes gives "25.00" and
                // then 25.0. DecimalFormat follows the default locale, so where the decimal
                // separator is a comma Float.parseFloat throws and the catch falls back to the
                // truncated whole percentage.
                String afterDvide = new DecimalFormat("#.00").format(1.0f*currentSize / totalSize * 100);
                try {
                    float percent = Float.parseFloat(afterDvide);
                    NotificationUtil.updateNotification(100,percent);
                } catch (NumberFormatException e) {
                    NotificationUtil.updateNotification(100,(int) (1.0f * currentSize/ totalSize * 100));
                }
            }
        }, new IJsonResultListener() {
            @Override
            public void onResultFailure(JavaCommonResponse response) {
                NotificationUtil.cancelNotification(100);
                ToastUtil.showToast(UpdateService.this,"下载失败");
            }

            @Override
            public void onResultSuccess(JavaCommonResponse response) {
                // 下载完成，安装下载的文件
                NotificationUtil.cancelNotification(100);
                download();
            }
        });
    }

    private void download() {
        installApk();
    }

    private void installApk() {
        File file = new File(pathname, apkName);
        Intent install = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = FileProvider.getUriForFile(UpdateService.this, "cn.fennevel.jkstore.fileProvider", file);//在AndroidManifest中的android:authorities值
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // A service is not an activity, so starting the installer from it needs
            // FLAG_ACTIVITY_NEW_TASK on both branches.
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(install);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {

    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        GetServerVersionResponse response1 = (GetServerVersionResponse)response;
        String url = response1.getUrl();
        String explain = response1.getExplain();
        if (chectVersion(response1.getVersion())){
            Intent intent = new Intent(this, UpdateActivity.class);
            intent.putExtra("explain",explain);
            intent.putExtra("url",url);
            intent.putExtra("isMust",((GetServerVersionResponse) response).getIsMust());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Compares both versions as integers: server "12" against local "11" returns true, and "11"
     * against "11" returns false. Any value that is not a plain integer, such as "1.2", makes
     * parseInt throw and returns false, so no dialog is shown.
     */
    private boolean chectVersion(String version) {
        boolean b = false;
        String version1 = AppUtils.getVersionCode(this);
        try {
            int version_int = Integer.parseInt(version);
            int version_int1 = Integer.parseInt(version1);
            if (version_int > version_int1){

                b = true;
            }
        } catch (NumberFormatException e) {
            return b;
        }
        return b;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        GetServerVersionRequest request = new GetServerVersionRequest();

        RequestBuilder requestBuilder = new RequestBuilder(this);
        requestBuilder.setRequest(request);

        // The version check runs once per service instance, so later startService calls for a
        // download do not repeat it while the service stays alive.
        OkHttpManagement.getInstance().addRequest(requestBuilder,this);
    }

}
