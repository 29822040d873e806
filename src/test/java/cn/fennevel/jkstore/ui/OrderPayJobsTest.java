/*
 * Robolectric tests of the order submission screen, the choice of pay method, each pay path and
 * the pay result page, run against a ShopServer started fresh for each test with user 200 logged
 * in. selectedCart builds the store-grouped cart beans that the order screen is started with
 * straight from the server's cart table, so the screen gets the same input the cart would give it.
 * Each screen change goes through a started intent that the test takes itself, builds with
 * Robolectric and, where a result is needed, feeds back to the first screen by hand with
 * receiveResult. Pay outcomes reach the test through the listener that openPay registers, which
 * appends them to results, and the money and order fields are then read back from the server
 * tables.
 */
package cn.fennevel.jkstore.ui;

import cn.fennevel.jkstore.testing.UserTaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.OrderSnDomain;
import cn.fennevel.jkstore.network.domain.ShopCarGoodBean;
import cn.fennevel.jkstore.network.domain.ShopCarStoreBean;
import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.ui.pay.choosepay.ChoosePayActivity;
import cn.fennevel.jkstore.ui.personalcenter.address.AddressActivity;
import cn.fennevel.jkstore.ui.submitorder.SubmitOrderActivity;
import cn.fennevel.jkstore.ui.submitorder.choosecoupon.ChooseCouponActivity;
import cn.fennevel.jkstore.ui.pay.paysuccess.PaySuccessActivity;
import cn.fennevel.jkstore.ui.personalcenter.order.OrderActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;
import cn.fennevel.jkstore.wxapi.WXPayEntryActivity;
import cn.fennevel.thirdmodule.DartSide;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import shopserver.ShopServer;

/** Jobs 35, 36, 36a, 36b: submit an order from the cart's goods, choose how to pay, pay, the result page. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayJobsTest {
    private ShopServer server;

    @Before
    public void startShopServer() throws Exception {
        server = ShopStandIn.start();
        // All the carts, coupons, addresses and orders used here belong to user 200.
        ShopStandIn.logIn("13800000200", "jk200200");
    }

    @After
    public void stopShopServer() {
        ShopStandIn.stop(server);
    }

    /** the selected cart lines of the user, grouped by store, as the cart hands them to the order screen */
    private ArrayList<ShopCarStoreBean> selectedCart(String userID) {
        // Stores appear in the order in which their first selected line shows up in the cart
        // table, and that order decides the store rows on the order screen.
        ArrayList<ShopCarStoreBean> stores = new ArrayList<>();
        for (Object row : server.state().table("cart")) {
            JSONObject line = (JSONObject) row;
            // Lines of other users and unselected lines are skipped; the unselected line of user
            // 200 is the one expected to stay in the cart after ordering.
            if (!userID.equals(line.getString("userID")) || !line.getBooleanValue("selected")) {
                continue;
            }
            JSONObject good = server.state().find("goods", "goodsId", line.getString("goodsId"));
            ShopCarStoreBean store = null;
            for (ShopCarStoreBean s : stores) {
                // storeId is compared as a string, because the bean holds an int and the goods row
                // holds text.
                if (String.valueOf(s.getStoreId()).equals(good.getString("storeId"))) {
                    store = s;
                }
            }
            // The first line of a store creates its bean with an empty goods list, and later lines
            // of that store are appended to it.
            if (store == null) {
                store = new ShopCarStoreBean();
                store.setStoreId(good.getIntValue("storeId"));
                store.setStoreBrandName(server.state().find("stores", "storeId", good.getString("storeId")).getString("storeName"));
                store.setStoreGoodsArray(new ArrayList<>());
                stores.add(store);
            }
            ShopCarGoodBean bean = new ShopCarGoodBean();
            bean.setGoods_id(good.getString("goodsId"));
            bean.setGoods_name(good.getString("goodsName"));
            bean.setShop_price(Float.parseFloat(good.getString("shopPrice")));
            // The quantity and the attribute come from the cart line, while the name and the price
            // come from the goods row.
            bean.setGoodsNumber(line.getIntValue("num"));
            bean.setProductId(line.getString("attrId"));
            store.getStoreGoodsArray().add(bean);
        }
        return stores;
    }

    /** the rows the list shows on the screen */
    static List<View> rows(RecyclerView rv) {
        List<View> rows = new ArrayList<>();
        // Only the attached children are collected, so this is the part of the list on screen and
        // not every adapter item.
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** the result the next started activity hands back, fed to the screen that started it */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        // The next started intent is taken out of the queue and the screen is built from it with
        // setup, which creates, starts and resumes it; the class is asserted first, so a wrong
        // screen fails here.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private SubmitOrderActivity openOrder(String userID) throws InterruptedException {
        // the store's start, then the cart's way (or buy-now's) into the order screen
        Activity main = StoreStartTest.launch();
        // This starts the order screen the same way the cart does, from the launched start screen.
        SubmitOrderActivity.startActivity(main, selectedCart(userID));
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        SubmitOrderActivity order = Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup().get();
        // Both the enabled pay button and a shown total are waited for, because the screen fills
        // in after the server has answered.
        ShopStandIn.await(() -> order.findViewById(R.id.tv_to_pay).isEnabled() && text(order, R.id.tv_all_price).length() > 0);
        return order;
    }

    @Test
    public void submitAnOrderWithAddressCouponsAndInvoice() throws Exception {
        SubmitOrderActivity order = openOrder("200");
        RecyclerView rv = order.findViewById(R.id.order_info);
        // The first row of the list holds the address, and the address shown at first belongs to
        // the default recipient.
        ShopStandIn.await(() -> "小林".equals(text(rows(rv).get(0), R.id.tv_address_user)));
        // 49.90 x 2 + 128.00 free from 200; 19.90 x 3 + 6.00 freight
        assertEquals("¥ 293.50", text(order, R.id.tv_all_price));
        View store1 = UserTaps.row(rv, "林记特产店");
        // The first store has two coupons that can be used on this order.
        assertEquals("2张可用", text(store1, R.id.tv_choose_coupon));

        // the store coupon: 满100减10
        UserTaps.tap(store1.findViewById(R.id.tv_choose_coupon));
        ChooseCouponActivity coupons = open(order, ChooseCouponActivity.class);
        View coupon = UserTaps.row(coupons.findViewById(R.id.rv_coupon), "林记特产店满100减10");
        // Both the expected text and the screen use the JVM's default time zone, so the formatted
        // days agree wherever the test runs.
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy.MM.dd"); // the seed's seconds as dates
        assertEquals("使用有效期: " + day.format(1577808000000L) + "-" + day.format(4102415999000L),
                text(coupon, R.id.tv_limit_time));
        UserTaps.tap(coupon);
        // Picking a coupon closes the chooser at once.
        assertTrue(coupons.isFinishing());
        // Robolectric does not pass a result between screens that were built separately, so the
        // chooser's result intent is fed to the order screen by hand.
        Shadows.shadowOf(order).receiveResult(new Intent(order, ChooseCouponActivity.class), Activity.RESULT_OK,
                Shadows.shadowOf(coupons).getResultIntent());
        // The 10 off for an order of 100 or more takes 293.50 down to 283.50.
        assertEquals("¥ 283.50", text(order, R.id.tv_all_price));

        // the platform (JK) coupon: 满150减20
        View footer = UserTaps.row(rv, "商品金额");
        // The footer row holds the platform-wide coupon, and one coupon can be used there.
        assertEquals("1张可用", text(footer, R.id.tv_choose_coupon));
        UserTaps.tap(footer.findViewById(R.id.tv_choose_coupon));
        ChooseCouponActivity jk = open(order, ChooseCouponActivity.class);
        UserTaps.tap(UserTaps.row(jk.findViewById(R.id.rv_coupon), "全场通用"));
        Shadows.shadowOf(order).receiveResult(new Intent(order, ChooseCouponActivity.class), Activity.RESULT_OK,
                Shadows.shadowOf(jk).getResultIntent());
        // The 20 off for an order of 150 or more gives 283.50 - 20 = 263.50.
        assertEquals("¥ 263.50", text(order, R.id.tv_all_price));

        // an invoice for the second store: personal, 食品
        View store2 = UserTaps.row(rv, "青山超市");
        // The second store's coupon row is hidden when it has no coupon left to use.
        assertEquals(View.GONE, store2.findViewById(R.id.ll_choose_coupon).getVisibility()); // its coupon ran out
        UserTaps.tap(store2.findViewById(R.id.sc_bill));
        // The invoice dialog is found by its fragment tag "dialog".
        android.support.v4.app.DialogFragment bill = (android.support.v4.app.DialogFragment)
                order.getSupportFragmentManager().findFragmentByTag("dialog");
        // the invoice is for what the store's order comes to after both coupons (61.40 below)
        assertEquals(61.40, Double.parseDouble(text(bill.getView(), R.id.tv_person_bill_price).substring(2)), 0.005);
        UserTaps.tap(bill.getView().findViewById(R.id.tv_person_bill_content));
        UserTaps.tap(bill.getView().findViewById(R.id.rv_bill_content), "食品");
        assertEquals("食品", text(bill.getView(), R.id.tv_person_bill_content));
        UserTaps.tap(bill.getView().findViewById(R.id.btn_commit));

        // another address, chosen in the address list: back up the list to the address
        rv.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        UserTaps.tap(UserTaps.row(rv, "小林"));
        AddressActivity addresses = open(order, AddressActivity.class);
        RecyclerView addressRows = addresses.findViewById(R.id.rv);
        // Both addresses of the user must have loaded before the second one can be tapped.
        ShopStandIn.await(() -> rows(addressRows).size() == 2);
        UserTaps.tap(UserTaps.row(addressRows, "林妈妈"));
        ShopStandIn.await(addresses::isFinishing);
        Shadows.shadowOf(order).receiveResult(new Intent(order, AddressActivity.class), Activity.RESULT_OK,
                Shadows.shadowOf(addresses).getResultIntent());
        // The new address shows in the header once the result is received.
        assertEquals("林妈妈", text(rows(rv).get(0), R.id.tv_address_user));
        ShopStandIn.await(() -> order.findViewById(R.id.tv_to_pay).isEnabled());

        UserTaps.tap(order.findViewById(R.id.tv_to_pay));
        // The pay button waits on the server to create the orders, so the start of ChoosePay comes
        // later and is waited for.
        ShopStandIn.await(() -> Shadows.shadowOf(order).peekNextStartedActivity() != null);
        Intent pay = Shadows.shadowOf(order).getNextStartedActivity();
        assertEquals(ChoosePayActivity.class.getName(), pay.getComponent().getClassName());
        OrderSnDomain domain = (OrderSnDomain) pay.getSerializableExtra("OrderSnDomain");
        // The fee handed to the pay screen is the total after both coupons.
        assertEquals("263.50", domain.getTotalFee());

        List<JSONObject> made = new ArrayList<>();
        for (Object row : server.state().table("orders")) {
            // The server groups the orders it creates under one parent order sn, one order per
            // store.
            if (domain.getOrder_sn().equals(((JSONObject) row).getString("parentOrderSn"))) {
                made.add((JSONObject) row);
            }
        }
        assertEquals(2, made.size());
        // For the first store, goodsAmount is the 227.80 before coupons, and goodsTotalPrice
        // 202.10 is 227.80 - 10 - 15.70, where 15.70 is the platform coupon's part for 217.80 out
        // of 277.50; the store coupon used is 200.
        assertEquals("waitPay 1 0 0 林妈妈 202.10 227.80 200", made.get(0).getString("state") + " " + made.get(0).getString("orderStatus")
                + " " + made.get(0).getString("payStatus") + " " + made.get(0).getString("shipingStatus")
                + " " + made.get(0).getString("consignee") + " " + made.get(0).getString("goodsTotalPrice")
                + " " + made.get(0).getString("goodsAmount") + " " + made.get(0).getString("couId"));
        // The second store carries the 6.00 freight inside 61.40, and the invoice's goods type is
        // stored as 3 for the content that was picked.
        assertEquals("61.40 6.00 3", made.get(1).getString("goodsTotalPrice") + " " + made.get(1).getString("freight")
                + " " + made.get(1).getJSONObject("invoice").getString("invGoodsType"));
        // the ordered goods left the cart, the unselected one stayed; the coupons are used
        JSONArray cart = server.state().table("cart");
        // Only the unselected line of user 200 is left, and the next line checks that it is goods
        // 4.
        assertEquals(1, cart.stream().filter(r -> "200".equals(((JSONObject) r).getString("userID"))).count());
        assertNotNull(server.state().find("cart", "goodsId", "4"));
        // Coupons 200 and 202 were spent on this order, and coupon 201 was not chosen.
        assertTrue(usedCoupon("200") && usedCoupon("202") && !usedCoupon("201"));
    }


    /** what ChoosePay reported to the screen that started it */
    private final List<String> results = new ArrayList<>();

    private ChoosePayActivity openPay(Activity from, String orderSn, String fee) {
        OrderSnDomain domain = new OrderSnDomain();
        domain.setOrder_sn(orderSn);
        domain.setTotalFee(fee);
        // The listener only records what happened, so a test checks the outcome by comparing
        // results against strings such as "[paid]".
        ChoosePayActivity.startActivity(from, domain, new ChoosePayActivity.OnPayResultListener() {
            @Override
            public void onPaySuccess() {
                results.add("paid");
            }

            @Override
            public void onPayError(String errorMsg) {
                results.add("error " + errorMsg);
            }
        });
        ChoosePayActivity pay = open(from, ChoosePayActivity.class);
        // Three pay methods are listed, in this order; this is checked before every pay test
        // continues.
        assertEquals("[支付宝, 微信, 星禾特惠券]", names(pay.findViewById(R.id.rv_choose)).toString());
        return pay;
    }

    static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (View row : rows(rv)) {
            names.add(text(row, R.id.tv_pay_name));
        }
        return names;
    }

    /** the started activity of that class, waiting for it (the answers come from other threads) */
    static Intent started(Activity from, Class<?> screen) throws InterruptedException {
        // The pay paths answer on other threads, so this waits for a start before taking it;
        // getNextStartedActivity then removes it from the queue.
        ShopStandIn.await(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private JSONObject order(String orderId) {
        return server.state().find("orders", "orderId", orderId);
    }

    /** types on the pay password keyboard */
    static void type(View root, String keys) {
        for (char key : keys.toCharArray()) {
            // Each key is tapped by its label on the keyboard view.
            UserTaps.tap(root.findViewById(R.id.psd_board), String.valueOf(key));
        }
    }

    static void erase(View root) {
        // Six deletes clear a full entry, which matches the six-digit passwords typed in these
        // tests.
        for (int i = 0; i < 6; i++) {
            UserTaps.tap(root.findViewById(R.id.psd_board), "删除");
        }
    }

    @Test
    public void payByWeChatAndByAlipayWithoutItsApp() throws Exception {
        Activity main = StoreStartTest.launch();
        ChoosePayActivity pay = openPay(main, "JKP20261201200", "99.00");
        // The WeChat app is made to look installed, so the native WeChat path sends its request
        // instead of failing.
        DartSide.installWeChat(pay);
        UserTaps.tap(pay.findViewById(R.id.rv_choose), "微信");
        ShopStandIn.await(() -> Shadows.shadowOf(pay).peekNextStartedActivity() != null);
        assertNotNull(DartSide.requestToWeChat(pay));
        PayResp resp = new PayResp();
        // Answering with ERR_OK must finish the WeChat entry screen, call the listener once and
        // close ChoosePay.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        WXPayEntryActivity entry = DartSide.answerFromWeChat(pay, WXPayEntryActivity.class, resp);
        assertTrue(entry.isFinishing());
        assertEquals("[paid]", results.toString());
        // A resultCode of true asks the result page for its success form.
        assertTrue(started(pay, PaySuccessActivity.class).getBooleanExtra("resultCode", false));
        assertTrue(pay.isFinishing());

        // Alipay: the served SDK without the Alipay app answers as not paid
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE,
                android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_WIFI_STATE);
        ChoosePayActivity again = openPay(main, "JKP20261201200", "99.00");
        UserTaps.tap(again.findViewById(R.id.rv_choose), "支付宝");
        Intent result = started(again, PaySuccessActivity.class);
        assertFalse(result.getBooleanExtra("resultCode", true));
        // This builds the page from the same intent to check what it shows on failure.
        PaySuccessActivity failed = Robolectric.buildActivity(PaySuccessActivity.class, result).setup().get();
        assertEquals("支付失败", text(failed, R.id.tv_result));
        assertEquals("重新支付", text(failed, R.id.tv_show_home));
        // Nothing is paid, so order 200 keeps waiting for payment.
        assertEquals("waitPay", order("200").getString("state"));
    }


    private android.support.v4.app.DialogFragment passwordDialog(ChoosePayActivity pay) throws InterruptedException {
        // The dialog appears only after the balance check has come back from the server.
        ShopStandIn.await(() -> pay.getSupportFragmentManager().findFragmentByTag("JkPayDialog") != null);
        // Idling lets the dialog fragment create its view before getView is called.
        ShadowLooper.idleMainLooper();
        return (android.support.v4.app.DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("JkPayDialog");
    }

    @Test
    public void payWithTheJkCouponAndItsPassword() throws Exception {
        Activity main = StoreStartTest.launch();
        ChoosePayActivity pay = openPay(main, "JK20261201200", "99.00");
        UserTaps.tap(pay.findViewById(R.id.rv_choose), "星禾特惠券");
        // The sixth digit sends the payment without any other tap.
        type(passwordDialog(pay).getView(), "123456");
        assertTrue(started(pay, PaySuccessActivity.class).getBooleanExtra("resultCode", false));
        assertEquals("[paid]", results.toString());
        JSONObject paid = order("200");
        // Paying sets the order to waitSend with pay status 2 and stores the coupon method as
        // payName.
        assertEquals("waitSend 1 2 0 JK特惠券", paid.getString("state") + " " + paid.getString("orderStatus") + " "
                + paid.getString("payStatus") + " " + paid.getString("shipingStatus") + " " + paid.getString("payName"));
        // The account balance of user 200 is reduced by the 99.00 paid, to 201.00.
        assertEquals("201.00", server.state().find("jkAccounts", "userID", "200").getString("balance"));
    }

    @Test
    public void tooLowABalanceAndThreeWrongPasswordsLockTheJkCouponUntilItIsReset() throws Exception {
        Activity main = StoreStartTest.launch();
        // A fee larger than the balance is refused with a toast before any password is asked for.
        ChoosePayActivity big = openPay(main, "JK20261201201", "990.00");
        UserTaps.tap(big.findViewById(R.id.rv_choose), "星禾特惠券");
        ShopStandIn.await(() -> "您的特惠券不足，请更换支付方式".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(big.getSupportFragmentManager().findFragmentByTag("JkPayDialog"));

        ChoosePayActivity pay = openPay(main, "JK20261201200", "99.00");
        UserTaps.tap(pay.findViewById(R.id.rv_choose), "星禾特惠券");
        View dialog = passwordDialog(pay).getView();
        // Each wrong six-digit entry is sent at once, and the toast counts the tries from 1 to 3;
        // erasing clears the board for the next try.
        for (int i = 1; i <= 3; i++) {
            type(dialog, "111111");
            String told = "密码错误" + i + "次,3次错误将会锁定密码";
            ShopStandIn.await(() -> told.equals(ShadowToast.getTextOfLatestToast()));
            erase(dialog);
        }
        // After three wrong tries even the right password is refused and nothing is paid.
        type(dialog, "123456"); // the right one, too late
        assertEquals("密码已锁定，请修改特惠券密码", ShadowToast.getTextOfLatestToast());
        assertEquals("waitPay", order("200").getString("state"));

        ChoosePayActivity locked = openPay(main, "JK20261201200", "99.00");
        UserTaps.tap(locked.findViewById(R.id.rv_choose), "星禾特惠券");
        // A new payment attempt is refused before the dialog, because the lock is kept on the
        // server.
        ShopStandIn.await(() -> "由于错误过多，密码已经锁死，请修改特惠券密码".equals(ShadowToast.getTextOfLatestToast()));

        // reset through "forgot": the login password first (a wrong one is refused), then the new one twice
        UserTaps.tap(dialog.findViewById(R.id.tv_forget_psd));
        cn.fennevel.paylib.pay.jkpay.ui.couponpsd.CouponPsdActivity reset =
                open(pay, cn.fennevel.paylib.pay.jkpay.ui.couponpsd.CouponPsdActivity.class);
        assertEquals("重置特惠券密码", text(reset, R.id.tv_title_text));
        android.widget.EditText login = reset.findViewById(R.id.et_psd);
        login.setText("wrong");
        // The right-hand title button sends the login password for checking.
        UserTaps.tap(reset.findViewById(R.id.tv_title_text_right));
        ShopStandIn.await(() -> "登录密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login.setText("jk200200");
        UserTaps.tap(reset.findViewById(R.id.tv_title_text_right));
        // The set-password fragment is waited for until its view exists as well, because typing
        // needs the keyboard inside that view.
        ShopStandIn.await(() -> reset.getSupportFragmentManager().findFragmentByTag("setCouponPsd") != null
                && reset.getSupportFragmentManager().findFragmentByTag("setCouponPsd").getView() != null);
        ShadowLooper.idleMainLooper();
        // Six digits in the setCouponPsd fragment move on to the verifyPsd fragment, which needs
        // the same six digits again.
        type(reset.getSupportFragmentManager().findFragmentByTag("setCouponPsd").getView(), "654321");
        ShadowLooper.idleMainLooper();
        type(reset.getSupportFragmentManager().findFragmentByTag("verifyPsd").getView(), "654321");
        // The reset screen closes only after both entries match.
        ShopStandIn.await(reset::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        ChoosePayActivity retry = openPay(main, "JK20261201200", "99.00");
        UserTaps.tap(retry.findViewById(R.id.rv_choose), "星禾特惠券");
        // After the reset the new password pays, which shows that the lock is cleared.
        type(passwordDialog(retry).getView(), "654321");
        assertTrue(started(retry, PaySuccessActivity.class).getBooleanExtra("resultCode", false));
        assertEquals("waitSend", order("200").getString("state"));
    }

    @Test
    public void thePayResultOffersARetryTheOrdersAndWhatEveryoneLooked() throws Exception {
        Activity main = StoreStartTest.launch();
        OrderSnDomain domain = new OrderSnDomain();
        domain.setOrder_sn("JK20261201200");
        domain.setTotalFee("99.00");
        // A one-element array lets the lambda change the flag, because a lambda can only capture
        // locals that never change.
        boolean[] declined = new boolean[1];
        PaySuccessActivity.startActivity(main, false, domain, () -> declined[0] = true);
        PaySuccessActivity failed = open(main, PaySuccessActivity.class);
        RecyclerView looked = failed.findViewById(R.id.rv);
        // The list of what others looked at loads from the server after the page opens.
        ShopStandIn.await(() -> !rows(looked).isEmpty());
        UserTaps.tap(rows(looked).get(0));
        Intent store = Shadows.shadowOf(failed).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());

        // On failure the same button shows the retry text and starts ChoosePay for the same order.
        UserTaps.tap(failed.findViewById(R.id.tv_show_home)); // 重新支付
        Intent retry = Shadows.shadowOf(failed).getNextStartedActivity();
        assertEquals(ChoosePayActivity.class.getName(), retry.getComponent().getClassName());
        assertEquals("JK20261201200", ((OrderSnDomain) retry.getSerializableExtra("OrderSnDomain")).getOrder_sn());
        assertTrue(failed.isFinishing());
        // Retrying does not call the callback handed to the result page.
        assertFalse(declined[0]);

        PaySuccessActivity.startActivity(main, true, domain, () -> declined[0] = true);
        PaySuccessActivity success = open(main, PaySuccessActivity.class);
        assertEquals("付款成功", text(success, R.id.tv_result));
        UserTaps.tap(success.findViewById(R.id.tv_show_order));
        Intent orders = Shadows.shadowOf(success).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        // The orders screen is started with the flag allOrder.
        assertEquals("allOrder", orders.getStringExtra("flag"));
        // On the success page, opening the orders calls the callback.
        assertTrue(declined[0]);
    }

    @Test
    public void bothWeChatPayPathsReceiveTheAnswer() throws Exception {
        // the native one (ChoosePay -> paylib WxPay) hears WeChat's answer, the Flutter one is not bothered
        Activity main = StoreStartTest.launch();
        ChoosePayActivity pay = openPay(main, "JKP20261201200", "99.00");
        DartSide.installWeChat(pay);
        UserTaps.tap(pay.findViewById(R.id.rv_choose), "微信");
        ShopStandIn.await(() -> Shadows.shadowOf(pay).peekNextStartedActivity() != null);
        assertNotNull(DartSide.requestToWeChat(pay));
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancel from WeChat must not report any result.
        DartSide.answerFromWeChat(pay, WXPayEntryActivity.class, cancelled);
        // The loading view is hidden again after the cancel.
        assertEquals(View.GONE, pay.findViewById(R.id.tv_loading).getVisibility());
        assertFalse(pay.isFinishing()); // cancelled: the methods stay open for another choice

        // the Flutter one (channel "thirdmodule" wxPay -> thirdmodule WxPay)
        cn.fennevel.jkstore.MainActivity flutter = Robolectric.buildActivity(cn.fennevel.jkstore.MainActivity.class).setup().get();
        // MainActivity is built on its own, and its WeChat pay path must report success for the
        // ERR_OK answer.
        assertEquals("success:true", new DartSide(flutter).wxPayAnsweredBy(BaseResp.ErrCode.ERR_OK));
        // The listener of the earlier ChoosePay hears nothing from the Flutter side's answer.
        assertTrue(results.isEmpty());
    }

    @Test
    public void aWeChatPayThatNeverReachedWeChatLeavesTheNextAnswerToTheFlutterPay() throws Exception {
        Activity main = StoreStartTest.launch();
        ChoosePayActivity pay = openPay(main, "JKP20261201200", "99.00");
        // No installWeChat call comes before this tap.
        UserTaps.tap(pay.findViewById(R.id.rv_choose), "微信"); // no WeChat app: the pay fails
        assertFalse(started(pay, PaySuccessActivity.class).getBooleanExtra("resultCode", true));

        cn.fennevel.jkstore.MainActivity flutter = Robolectric.buildActivity(cn.fennevel.jkstore.MainActivity.class).setup().get();
        DartSide.installWeChat(flutter);
        // The cancel reaches the Flutter side and comes back as success:false.
        assertEquals("success:false", new DartSide(flutter).wxPayAnsweredBy(BaseResp.ErrCode.ERR_USER_CANCEL));
    }


    @Test
    public void anOrderNeedsAnAddressAndCouponsThatAreStillUnused() throws Exception {
        SubmitOrderActivity order = openOrder("200");
        RecyclerView rv = order.findViewById(R.id.order_info);
        ShopStandIn.await(() -> "小林".equals(text(rows(rv).get(0), R.id.tv_address_user)));
        UserTaps.tap(UserTaps.row(rv, "林记特产店").findViewById(R.id.tv_choose_coupon));
        ChooseCouponActivity coupons = open(order, ChooseCouponActivity.class);
        // A 10% discount on 227.80 is 22.78 but is capped at 15, so that store comes to 212.80 and
        // the total to 293.50 - 15 = 278.50.
        UserTaps.tap(UserTaps.row(coupons.findViewById(R.id.rv_coupon), "林记特产店9折")); // 9折, at most 15 off: 227.80 -> 212.80
        Shadows.shadowOf(order).receiveResult(new Intent(order, ChooseCouponActivity.class), Activity.RESULT_OK,
                Shadows.shadowOf(coupons).getResultIntent());
        assertEquals("¥ 278.50", text(order, R.id.tv_all_price));

        // meanwhile the coupon got used elsewhere: the stand-in refuses, nothing is ordered
        for (Object row : server.state().table("userCoupons")) {
            if ("201".equals(((JSONObject) row).getString("couId"))) {
                ((JSONObject) row).put("used", true);
            }
        }
        int orders = server.state().table("orders").size();   // the other job groups' seeds hold orders too
        UserTaps.tap(order.findViewById(R.id.tv_to_pay));
        ShopStandIn.await(() -> "优惠券不可用".equals(ShadowToast.getTextOfLatestToast()));
        // A refused order leaves the orders table as it was.
        assertEquals(orders, server.state().table("orders").size());
        // All four cart lines of user 200, selected or not, are still there.
        assertEquals(4, server.state().table("cart").stream().filter(r -> "200".equals(((JSONObject) r).getString("userID"))).count());

        // without any address the screen asks for one before sending
        server.state().table("addresses").removeIf(r -> "200".equals(((JSONObject) r).getString("userID")));
        SubmitOrderActivity noAddress = openOrder("200");
        RecyclerView header = noAddress.findViewById(R.id.order_info);
        ShopStandIn.await(() -> UserTaps.find(header, "请选择收货地址") != null);
        UserTaps.tap(noAddress.findViewById(R.id.tv_to_pay));
        // The screen refuses the order locally with a toast before it sends anything.
        assertEquals("请选择收货人地址", ShadowToast.getTextOfLatestToast());
    }

    private boolean usedCoupon(String couId) {
        // The search looks only at user 200's coupons and returns the used flag of the first row
        // with that couId.
        for (Object row : server.state().table("userCoupons")) {
            JSONObject mine = (JSONObject) row;
            if ("200".equals(mine.getString("userID")) && couId.equals(mine.getString("couId"))) {
                return mine.getBooleanValue("used");
            }
        }
        // A coupon that user 200 does not hold counts as unused.
        return false;
    }
}
