/*
 * Runs the app's Flutter start activity under Robolectric and drives its two method channels the
 * way the Dart code would, printing each reply instead of asserting it. WeChat calls go out with
 * send or sendShare. A WeChat answer is then played into the matching entry activity, and only
 * after that does await collect the reply. Calls that need no outside answer use call, which
 * returns the reply at once. The network permissions and the WeChat install are set before the
 * channel calls that need them, and the im login comes before goIMConversations, whose started
 * activity the chat step then builds.
 */
package cn.fennevel.thirdmodule;

import cn.fennevel.jkstore.testing.UserTaps;

import android.Manifest;
import android.widget.EditText;

import com.hyphenate.chat.ChatClient;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.fennevel.jkstore.MainActivity;
import cn.fennevel.jkstore.wxapi.WXEntryActivity;
import cn.fennevel.jkstore.wxapi.WXPayEntryActivity;
import cn.jk.im.extend.ChatActivity;

/**
 * Example (README): does the Dart side's part. Starts the Flutter start activity under Robolectric,
 * on a device with the WeChat app, calls each "thirdmodule" method as the Dart code would, plays the
 * WeChat app's answer where one is awaited, and prints each reply; then the "im" channel's methods. Run:
 * mvn -B test -Dtest=DartSideExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class DartSideExample {
    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE);
        DartSide.installWeChat(activity);
        DartSide dart = new DartSide(activity);

        // Without a type the share is refused before anything reaches WeChat, so call gets its
        // reply straight away and no answer has to be played.
        print("weChat_share (no type)", dart.call("weChat_share", DartSide.args("session", true)));

        dart.sendShare(DartSide.args("type", "webPage", "session", true,
                "pageUrl", "http://127.0.0.1/", "title", "JkStore", "description", "a shop", "thumbData", DartSide.png()));
        // The webPage share waits on WeChat: its reply comes only after this ERR_OK answer is
        // delivered to WXEntryActivity, and the tests expect it to read success:true.
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        DartSide.answerFromWeChat(activity, WXEntryActivity.class, shared);
        print("weChat_share (webPage)", dart.await());

        dart.send("weChat_login", null);
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_OK;
        // The code set here is what the login reply carries back, for example
        // success:example-auth-code.
        auth.code = "example-auth-code";
        DartSide.answerFromWeChat(activity, WXEntryActivity.class, auth);
        print("weChat_login", dart.await());

        dart.send("wxPay", DartSide.args("timeStamp", "1600000000", "prepayId", "wx-prepay",
                "partnerId", "partner", "nonceStr", "nonce", "packageValue", "Sign=WXPay", "sign", "sign"));
        PayResp pay = new PayResp();
        pay.errCode = BaseResp.ErrCode.ERR_OK;
        // Pay answers go to WXPayEntryActivity, while share and login answers go to
        // WXEntryActivity.
        DartSide.answerFromWeChat(activity, WXPayEntryActivity.class, pay);
        print("wxPay", dart.await());

        // Alipay needs no played answer. With the permissions granted above and no Alipay app, the
        // reply is the error the plugin tests expect for that case, not a payment.
        print("alipay", dart.call("alipay", DartSide.args("payInfo", "app_id=1&biz_content=%7B%7D&sign=x")));

        // the "im" channel (customer service); the service's back end has issued this account
        ChatClient.getInstance().register("kefu_example", "kefu123", null);
        // A second DartSide on the same activity, bound to the "im" channel instead of the default
        // one used by dart.
        DartSide im = new DartSide(activity, "im");
        print("im isLogin", im.call("isLogin", null));
        // The wrong password comes back as an error reply and leaves the user logged out, so the
        // next line does the real login.
        print("im login (wrong password)", im.call("login", DartSide.args("userName", "kefu_example", "password", "x")));
        print("im login", im.call("login", DartSide.args("userName", "kefu_example", "password", "kefu123")));
        print("im goIMConversations", im.call("goIMConversations", null));
        // goIMConversations only starts ChatActivity through an intent, and Robolectric does not
        // launch it. The intent is therefore taken from the shadow and the activity is built here.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) chat.findViewById(cn.jk.im.R.id.hd_input)).setText("你好");
        UserTaps.tap(chat.findViewById(cn.jk.im.R.id.hd_send));
        // Counts every message in the service's conversation, including any already there, so it
        // shows the sent text only when the user is logged in.
        System.out.println("[chat] messages with the service: "
                + ChatClient.getInstance().chatManager().getConversation("YOUR_SERVICE_IM_NUMBER").getAllMessages().size());
        print("im logout", im.call("logout", null));
    }

    /**
     * The "[dart]" prefix sets the channel replies apart from the "[chat]" count line.
     */
    private static void print(String call, String reply) {
        System.out.println("[dart] " + call + " -> " + reply);
    }
}
