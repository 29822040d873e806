package cn.fennevel.thirdmodule;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertNotNull;

import cn.fennevel.jkstore.wxapi.WXPayEntryActivity;
import io.flutter.app.FlutterActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** Test helper: plays the Dart side of a channel, and the WeChat app answering the app. */
public class DartSide implements MethodChannel.Result {
    /** WeChat's public signing certificate, which the open SDK checks before it talks to WeChat. */
    private static final String WECHAT_CERTIFICATE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    private final FlutterActivity activity;
    private final String channel;
    /** "success:<value>", "error:<code>:<message>" or "notImplemented"; null until answered. */
    public volatile String reply;

    public DartSide(FlutterActivity activity) {
        this(activity, "thirdmodule");
    }

    /** plays the Dart side of another channel (e.g. "im") */
    public DartSide(FlutterActivity activity, String channel) {
        this.activity = activity;
        this.channel = channel;
    }

    public static Map<String, Object> args(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** Invokes a method on the channel and waits (bounded) for its answer. */
    public String call(String method, Map<String, Object> arguments) {
        send(method, arguments);
        return await();
    }

    /** Invokes a method on the channel without waiting for its answer. */
    public void send(String method, Map<String, Object> arguments) {
        reply = null;
        activity.getBinaryMessenger().send(channel, new MethodCall(method, arguments), this);
    }

    /** A pay's arguments as the Dart side hands them to "wxPay". */
    public static Map<String, Object> wxPayArgs() {
        return args("timeStamp", "1600000000", "prepayId", "wx-prepay-1", "partnerId", "p-1",
                "nonceStr", "n-1", "packageValue", "Sign=WXPay", "sign", "s-1");
    }

    /** Invokes "wxPay", has the WeChat app answer it with errCode and returns the Dart side's reply. */
    public String wxPayAnsweredBy(int errCode) {
        send("wxPay", wxPayArgs());
        assertNotNull(requestToWeChat(activity));
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        answerFromWeChat(activity, WXPayEntryActivity.class, resp);
        return await();
    }

    /** Invokes a share, which runs on its own thread, and waits (bounded) until it has asked the WeChat app. */
    public void sendShare(Map<String, Object> arguments) throws InterruptedException {
        send("weChat_share", arguments);
        for (int i = 0; i < 100 && requestToWeChat(activity) == null; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(200); // the share thread sets its listener right after handing the request over
    }

    public static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public String await() {
        for (int i = 0; i < 100 && reply == null; i++) {
            ShadowLooper.idleMainLooper();
            if (reply == null) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return reply;
    }

    @Override
    public void success(Object result) {
        reply = "success:" + result;
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        reply = "error:" + errorCode + ":" + errorMessage;
    }

    @Override
    public void notImplemented() {
        reply = "notImplemented";
    }

    /** Puts the WeChat app on the device, as the open SDK expects to find it. */
    public static void installWeChat(Activity activity) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        info.signatures = new Signature[]{new Signature(WECHAT_CERTIFICATE)};
        Shadows.shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /** The request the app last handed to the WeChat app, or null. */
    public static Intent requestToWeChat(Activity activity) {
        Intent intent = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        return intent != null && "com.tencent.mm".equals(intent.getComponent().getPackageName()) ? intent : null;
    }

    /** WeChat answers: it starts the app's entry activity with the response, and the activity handles it. */
    public static <T extends Activity> T answerFromWeChat(Activity activity, Class<T> entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = activity.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp?appid=" + ThirdmodulePluginKt.getWX_APP_ID();
        args.bundle = bundle;
        MMessageActV2.send(activity, args);
        Intent intent = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(entry, intent).setup().get();
    }
}
