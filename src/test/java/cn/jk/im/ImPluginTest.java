/*
 * Checks the im channel's login, isLogin, logout and goIMConversations from the Dart side, then
 * follows the chat screen they open down to the messages ChatClient holds. Each test registers one
 * account on the single ChatClient instance and builds a fresh MainActivity with a DartSide bound
 * to im. Each test logs out afterwards, so the next one starts logged out. Robolectric does not
 * launch ChatActivity, so the tests take the started intent and build the activity themselves
 * before typing and tapping send.
 */
package cn.jk.im;

import cn.fennevel.jkstore.testing.UserTaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import cn.fennevel.jkstore.MainActivity;
import cn.fennevel.thirdmodule.DartSide;
import cn.jk.im.extend.ChatActivity;

/** The Flutter channel "im" (customer-service chat), called as the Dart side calls it on the Flutter start. */
@RunWith(RobolectricTestRunner.class)
public class ImPluginTest {
    /**
     * The conversation the chat screen sends to; the tests read sent messages back from it.
     */
    static final String SERVICE = "YOUR_SERVICE_IM_NUMBER";

    private MainActivity activity;
    private DartSide dart;

    @Before
    public void startFlutterSide() {
        // the customer-service back end has issued this account (register answers "exists" the second time)
        ChatClient.getInstance().register("kefu_user1", "kefu123", null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = new DartSide(activity, "im");
    }

    @After
    public void logOut() {
        // ChatClient is one shared instance, so without this logout a login in one test would make
        // the next test's first isLogin answer true.
        ChatClient.getInstance().logout(true, null);
    }

    @Test
    public void isLoginAnswersWhetherTheUserIsLoggedIn() {
        assertEquals("success:false", dart.call("isLogin", null));
        // Logging in on the client directly, not through the channel, shows that isLogin reads the
        // client's own state.
        ChatClient.getInstance().login("kefu_user1", "kefu123", null);
        assertEquals("success:true", dart.call("isLogin", null));
    }

    @Test
    public void loginWithTheAccountsPasswordLogsIn() {
        assertEquals("success:true", dart.call("login", DartSide.args("userName", "kefu_user1", "password", "kefu123")));
        // The channel's login must leave the client itself logged in, not just answer true.
        assertTrue(ChatClient.getInstance().isLoggedInBefore());
    }

    @Test
    public void logoutEndsTheSession() {
        dart.call("login", DartSide.args("userName", "kefu_user1", "password", "kefu123"));
        // logout answers true, and the isLogin that follows must see the session gone.
        assertEquals("success:true", dart.call("logout", null));
        assertEquals("success:false", dart.call("isLogin", null));
    }

    @Test
    public void goIMConversationsOpensTheServiceChatWhereASentMessageShows() {
        dart.call("login", DartSide.args("userName", "kefu_user1", "password", "kefu123"));
        // The reply value is null because this method only starts the chat screen.
        assertEquals("success:null", dart.call("goIMConversations", null));
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        assertEquals("在线客服", ((TextView) chat.findViewById(R.id.hd_title_name)).getText().toString());

        // The count is taken before sending because the conversation can already hold messages
        // from earlier tests in the same process.
        int before = ChatClient.getInstance().chatManager().getConversation(SERVICE).getAllMessages().size();
        ((EditText) chat.findViewById(R.id.hd_input)).setText("我的订单还没发货");
        UserTaps.tap(chat.findViewById(R.id.hd_send));
        RecyclerView list = chat.findViewById(R.id.list);
        // The list shows one row per message in the conversation, so a single send adds exactly
        // one item.
        assertEquals(before + 1, list.getAdapter().getItemCount());
        UserTaps.scrollTo(list, "我的订单还没发货");
        List<Message> sent = ChatClient.getInstance().chatManager().getConversation(SERVICE).getAllMessages();
        // The new message sits at index before, after the messages counted earlier. It must hold
        // the typed text and go in the SEND direction.
        assertEquals("我的订单还没发货", ((EMTextMessageBody) sent.get(before).body()).getMessage());
        assertEquals(Message.Direct.SEND, sent.get(before).direct());
    }

    @Test
    public void missingArgumentsAWrongPasswordAndUnknownMethodsAreAnsweredWithErrors() {
        // Each missing argument has its own MissParams message. Client login failures come back as
        // UNAVAILABLE with the client's message, and after them isLogin still answers false.
        assertEquals("error:MissParams:缺少用户名", dart.call("login", DartSide.args("password", "kefu123")));
        assertEquals("error:MissParams:缺少密码", dart.call("login", DartSide.args("userName", "kefu_user1")));
        assertEquals("error:UNAVAILABLE:username or password is wrong",
                dart.call("login", DartSide.args("userName", "kefu_user1", "password", "wrong")));
        assertEquals("error:UNAVAILABLE:user not found",
                dart.call("login", DartSide.args("userName", "nobody", "password", "kefu123")));
        assertEquals("success:false", dart.call("isLogin", null));
        // The singular name is not a channel method, so it gets notImplemented.
        assertEquals("notImplemented", dart.call("goIMConversation", null));
    }

    @Test
    public void theChatSendsNothingWithoutALogin() {
        // Nobody logs in here, and the previous test logged out, so the send must be refused with
        // a toast and nothing may be stored in the conversation.
        dart.call("goIMConversations", null);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) chat.findViewById(R.id.hd_input)).setText("在吗");
        UserTaps.tap(chat.findViewById(R.id.hd_send));
        assertEquals("请先登录客服", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(ChatClient.getInstance().chatManager().getConversation(SERVICE).getAllMessages().isEmpty());
    }
}
