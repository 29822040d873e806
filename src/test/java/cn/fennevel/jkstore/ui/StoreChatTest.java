/*
 * Robolectric tests of the store's chat, checked through InMemoryNim by reading its login account,
 * its chatting account and its unread count after taps in the store screens. Each test starts a
 * ShopServer through ShopStandIn, and afterwards logs out through LogoutHelper before stopping
 * that server. Most tests first log into the shop with ShopStandIn.logIn and open a screen with
 * helpers from other test classes. They then tap its chat control and compare InMemoryNim's
 * chatting account with the account the server's data holds for that store or for customer
 * service.
 */
package cn.fennevel.jkstore.ui;

import cn.fennevel.jkstore.testing.UserTaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.InMemoryNim;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.fennevel.imlib.DemoCache;
import cn.fennevel.imlib.NimLoginUtils;
import cn.fennevel.imlib.log.LogoutHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.main.MainActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;
import cn.fennevel.jkstore.widget.MyFragmentTabHost;
import shopserver.ShopServer;

/**
 * The store's chat (NetEase IM through cn.fennevel.imlib): the IM login that follows the shop
 * login, chats with a seller and with customer service, and a seller's message in the message
 * centre's unread count.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreChatTest {
    /**
     * Toast text expected when the IM login is refused; it is compared exactly, so it must match
     * the app's text character for character.
     */
    private static final String REFUSED = "当前账号存在安全风险，请修改密码后重试";

    private ShopServer server;

    @Before
    public void startShopServer() throws Exception {
        server = ShopStandIn.start();
    }

    @After
    public void stopShopServer() {
        // The IM logout runs before the server stops, ending any session the test opened.
        LogoutHelper.logout();
        ShopStandIn.stop(server);
    }

    @Test
    public void theShopLoginLogsIntoImWithTheIssuedChatAccount() throws Exception {
        ShopStandIn.logIn("13800000001", "jk123456");
        // Both the IM client and DemoCache must hold the phone number prefixed with "jk" as the
        // chat account.
        assertEquals("jk13800000001", InMemoryNim.INSTANCE.getLoginAccount());
        assertEquals("jk13800000001", DemoCache.getAccount());
    }

    @Test
    public void customerServiceFromMeOpensTheServiceSession() throws Exception {
        ShopStandIn.logIn("13800000001", "jk123456");
        Fragment me = openMe();
        // user_5 on the me tab is the customer service entry.
        UserTaps.tap(me.getView().findViewById(R.id.user_5));
        // The expected account is read from the server's first customerService row, so the check
        // follows the data rather than a fixed id.
        assertEquals(server.state().table("customerService").getJSONObject(0).getString("chatId"),
                InMemoryNim.INSTANCE.getChattingAccount());
    }

    @Test
    public void chatOnAGoodsDetailOpensItsStoresSession() throws Exception {
        ShopStandIn.logIn("13800000001", "jk123456");
        // Good 101's store holds, in its IM field, the account that the chat must open.
        GoodDetailActivity good = GoodsScreens.openGood("101");
        UserTaps.tap(good.findViewById(R.id.tv_to_call));
        assertEquals(server.state().find("stores", "storeId", "101").getString("IM"),
                InMemoryNim.INSTANCE.getChattingAccount());
    }

    @Test
    public void chatOnAGoodOfStore1SendsTheGoodToItsAccount() throws Exception {
        ShopStandIn.logIn("13800000001", "jk123456");
        GoodDetailActivity good = GoodsScreens.openGood("1"); // 五常大米 5kg
        UserTaps.tap(good.findViewById(R.id.tv_to_call));
        assertEquals("jk_store1", InMemoryNim.INSTANCE.getChattingAccount());
        InMemoryNim.INSTANCE.login(new LoginInfo("jk_store1", "store1")); // store 1's side: the good's card came
        assertEquals("jk_store1", InMemoryNim.INSTANCE.getLoginAccount());
        // Only checks that something is unread for the store's account, not what it is.
        assertTrue(InMemoryNim.INSTANCE.getTotalUnreadCount() > 0);
    }

    @Test
    public void callTheSellerOnAStoreDetailOpensItsSession() throws Exception {
        ShopStandIn.logIn("13800000001", "jk123456");
        GoodDetailActivity good = GoodsScreens.openGood("101");
        UserTaps.tap(good.findViewById(R.id.tv_to_store));
        StoreDetailActivity store = GoodsScreens.next(good, StoreDetailActivity.class);
        // Waiting for the store's name ensures its data has arrived before the call button is
        // tapped.
        GoodsScreens.await(() -> GoodsScreens.shows(store, "长白山珍品店"));
        UserTaps.tap(store.findViewById(R.id.ll_call_saler));
        assertEquals(server.state().find("stores", "storeId", "101").getString("IM"),
                InMemoryNim.INSTANCE.getChattingAccount());
    }

    @Test
    public void chatOnAnOrderDetailOpensTheCustomerServiceSession() throws Exception {
        // This test calls MeJobsTest helpers, so that class's static server field is pointed at
        // this test's server.
        MeJobsTest.serving = server;
        ShopStandIn.logIn("13800000300", "jk300300");
        Activity orders = MeJobsTest.fromMe(R.id.rl_order_all);
        Activity toPay = OrderListJobsTest.detailOf(orders, 1, "¥354.00");
        MeJobsTest.await(toPay, "JK20261201300");
        UserTaps.tap(toPay.findViewById(R.id.tv_im));
        // The order detail's chat goes to a fixed customer service account, not to a seller.
        assertEquals("jk_customer_server1", InMemoryNim.INSTANCE.getChattingAccount());
    }

    @Test
    public void aSellersMessageRaisesTheMessageCentresUnreadCount() throws Exception {
        ShopStandIn.logIn("13800000001", "jk123456");
        MainActivity main = StoreStartTest.launch();
        MyFragmentTabHost tabs = main.findViewById(R.id.tab_layout);
        // Tab 3 holds the message centre, whose fragment is tagged "3" and carries the point
        // badge.
        UserTaps.tap(tabs.getTabWidget().getChildTabViewAt(3));
        ShadowLooper.idleMainLooper();
        TextView badge = main.getSupportFragmentManager().findFragmentByTag("3").getView().findViewById(R.id.point);
        // Counting from the current total keeps the check independent of messages already unread;
        // with a total of 2, the badge must read "3" after one delivery.
        int before = InMemoryNim.INSTANCE.getTotalUnreadCount();
        InMemoryNim.INSTANCE.deliver("jk_store1", "jk13800000001", "您好，您的山货已发出");
        // Lets the main-looper work run before the badge is read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(String.valueOf(before + 1), badge.getText().toString());
    }

    @Test
    public void aWrongChatTokenOrAnAccountNetEaseDoesNotHoldIsRefused() throws Exception {
        ShopStandIn.logIn("13800000001", "jk123456");
        Fragment me = openMe();
        // the IM session ends, and NetEase now holds another token for the account than its chatPwd
        LogoutHelper.logout();
        InMemoryNim.INSTANCE.register("jk13800000001", "changed");
        // The customer service tap needs a fresh IM login, which fails here. The app then shows
        // the refusal toast and leaves both the cached account and the chatting account null.
        UserTaps.tap(me.getView().findViewById(R.id.user_5));
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertNull(DemoCache.getAccount());
        assertNull(InMemoryNim.INSTANCE.getChattingAccount());

        // One-element array so the anonymous listener can write its result back; it stays null if
        // neither callback runs.
        String[] error = new String[1];
        NimLoginUtils.login(me.getContext(), "jk_nobody", "chat0001", new NimLoginUtils.OnImLoginListener() {
            @Override
            public void onIMLoginSuccess() {
                error[0] = "logged in";
            }

            @Override
            public void onImLoginError(String errorMsg) {
                error[0] = errorMsg;
            }
        });
        // The assertion follows the call with no looper idle, so it expects the listener to have
        // run by the time login returns. An unknown account gets the wrong account-or-password
        // message.
        assertEquals("帐号或密码错误", error[0]);
    }

    /** the store from its launcher, then tab 4 ("me") with the user's counters loaded */
    private static Fragment openMe() throws InterruptedException {
        MainActivity main = StoreStartTest.launch();
        MyFragmentTabHost tabs = main.findViewById(R.id.tab_layout);
        // Tab 4 is the me tab.
        UserTaps.tap(tabs.getTabWidget().getChildTabViewAt(4));
        ShadowLooper.idleMainLooper();
        // Confirms the tap switched tabs before the fragment is looked up by tag "4".
        assertEquals(4, tabs.getCurrentTab());
        Fragment me = main.getSupportFragmentManager().findFragmentByTag("4");
        // Waiting for the user's name to show means the user's data has loaded.
        ShopStandIn.await(() -> StoreStartTest.shows(me.getView(), "小林"));
        // the counters show once the personal info (with the service's session) has come
        ShopStandIn.await(() -> ((android.widget.TextView) me.getView().findViewById(R.id.id_collection))
                .getText().toString().endsWith("\n收藏"));
        return me;
    }
}
