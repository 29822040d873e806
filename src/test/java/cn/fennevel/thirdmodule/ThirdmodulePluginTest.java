/*
 * Checks each method of the thirdmodule channel through the reply the Dart side would get, written
 * as success:<value>, error:<code>:<message> or notImplemented. Each test starts a fresh
 * MainActivity with a DartSide on it. Tests that need WeChat install it first and send the call.
 * They then play WeChat's answer into the entry activity and await the reply. Without the install
 * or the permissions, WeChat and Alipay calls are expected to fail at once, and several tests pin
 * down which error comes back.
 */
package cn.fennevel.thirdmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;

import cn.fennevel.jkstore.MainActivity;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.wxapi.WXEntryActivity;

/** The "thirdmodule" channel's jobs, called as the Dart side calls them on the Flutter start. */
@RunWith(RobolectricTestRunner.class)
public class ThirdmodulePluginTest {
    /**
     * Both fields are rebuilt before every test by startFlutterSide, so no reply or WeChat install
     * carries over from one test to the next.
     */
    private MainActivity activity;
    private DartSide dart;

    @Before
    public void startFlutterSide() {
        // setup() takes the activity through create, start and resume, so the Flutter side and its
        // plugins are registered before any channel call.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = new DartSide(activity);
    }

    @Test
    public void shareWithoutTypeOrSessionIsRefused() {
        // Type and session are each required: leaving out either one gives error 101, whatever
        // else is sent.
        assertEquals("error:101:缺少必要分享参数", dart.call("weChat_share", DartSide.args("session", true)));
        assertEquals("error:101:缺少必要分享参数", dart.call("weChat_share", DartSide.args("type", "image")));
    }

    @Test
    public void shareWithoutItsPictureFails() {
        // With type and session given but no picture (no imageUrl for image, no thumbData for
        // webPage), and WeChat not installed, the expected reply is 1003, not 101.
        assertEquals("error:1003:分享失败", dart.call("weChat_share", DartSide.args("type", "image", "session", true)));
        assertEquals("error:1003:分享失败", dart.call("weChat_share", DartSide.args("type", "webPage", "session", true,
                "pageUrl", "http://127.0.0.1/good", "title", "t", "description", "d")));
    }

    @Test
    public void shareWebPageAnswersWhenWeChatReportsSuccess() throws Exception {
        DartSide.installWeChat(activity);
        dart.sendShare(DartSide.args("type", "webPage", "session", true,
                "pageUrl", "http://127.0.0.1/good", "title", "t", "description", "d", "thumbData", DartSide.png()));
        // sendShare returns before WeChat answers, and the reply is still null here, so the share
        // result is held back until the answer is played.
        assertNull(dart.reply);
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // answerFromWeChat hands the response to the entry activity, which is expected to pass it
        // on to the waiting call and then finish itself.
        WXEntryActivity entry = DartSide.answerFromWeChat(activity, WXEntryActivity.class, resp);
        assertEquals("success:true", dart.await());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void shareImageFromUrlFailsWithoutWeChat() throws Exception {
        // The picture is written to a real temporary file so that imageUrl is a file URI that can
        // be read. The share still fails because WeChat is not installed in this test.
        File image = File.createTempFile("share", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(DartSide.png());
        }
        assertEquals("error:1003:分享失败", dart.call("weChat_share",
                DartSide.args("type", "image", "session", false, "imageUrl", image.toURI().toString())));
    }

    @Test
    public void loginAnswersTheAuthCodeOrTheCancel() throws Exception {
        DartSide.installWeChat(activity);
        dart.send("weChat_login", null);
        // Before any answer is played, the request sent to WeChat is checked to carry the auth
        // command type.
        assertEquals(ConstantsAPI.COMMAND_SENDAUTH,
                DartSide.requestToWeChat(activity).getIntExtra("_wxapi_command_type", 0));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-code-1";
        DartSide.answerFromWeChat(activity, WXEntryActivity.class, resp);
        assertEquals("success:auth-code-1", dart.await());

        // A second login on the same DartSide, answered with ERR_USER_CANCEL, must map to error
        // 1002 instead of a success reply.
        dart.send("weChat_login", null);
        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        DartSide.answerFromWeChat(activity, WXEntryActivity.class, cancel);
        assertEquals("error:1002:取消授权", dart.await());
    }

    @Test
    public void wxPayAnswersTrueOnSuccessFalseOnCancelAndAnErrorOnFailure() {
        DartSide.installWeChat(activity);
        // A user cancel is a success reply with false, not an error, while ERR_COMM becomes the
        // pay-failed error.
        assertEquals("success:true", dart.wxPayAnsweredBy(BaseResp.ErrCode.ERR_OK));
        assertEquals("success:false", dart.wxPayAnsweredBy(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("error:支持错误:支付失败，请重试", dart.wxPayAnsweredBy(BaseResp.ErrCode.ERR_COMM));
    }

    @Test
    public void wxPayWithoutWeChatIsAnError() {
        // WeChat is not installed here, so the same pay-failed error comes back at once and call
        // needs no played answer.
        assertEquals("error:支持错误:支付失败，请重试", dart.call("wxPay", DartSide.wxPayArgs()));
    }

    @Test
    public void alipayWithoutNetworkPermissionIsRefusedBeforeTheSdk() {
        // No permissions are granted in this test, so the refusal must come from the plugin's own
        // permission check before the Alipay SDK runs.
        assertEquals("error:支持错误:没有权限无法支付",
                dart.call("alipay", DartSide.args("payInfo", "app_id=1&biz_content=%7B%7D&sign=x")));
    }

    @Test
    public void alipayWithoutTheAlipayAppIsNotPaid() {
        // Granting these three permissions gets past the plugin's check, so the reply below is the
        // SDK's answer.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_WIFI_STATE);
        // the served SDK answers 5000 here, where no Alipay app or Alipay server can be reached
        assertEquals("error:支持错误:重复请求，请刷新订单重试",
                dart.call("alipay", DartSide.args("payInfo", "app_id=1&biz_content=%7B%7D&sign=x")));
    }

    @Test
    public void startAppCallbackKeepsTheRegistrationThatTheActivityMade() {
        ((StartApp) activity.getApplication()).registerWith(activity);
        // Registering again through the application must keep the plugin the activity already
        // registered, and the channel must still answer a call.
        assertTrue(activity.hasPlugin("cn.fennevel.thirdmodule.ThirdmodulePlugin"));
        assertEquals("error:101:缺少必要分享参数", dart.call("weChat_share", null));
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        // The channel has no method by this name, so the expected reply is notImplemented rather
        // than an error string.
        assertEquals("notImplemented", dart.call("openMiniProgram", null));
    }
}
