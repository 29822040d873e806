package cn.fennevel.jkstore.ui;

import static cn.fennevel.jkstore.ui.GoodsScreens.await;
import static cn.fennevel.jkstore.ui.GoodsScreens.count;
import static cn.fennevel.jkstore.ui.GoodsScreens.next;
import static cn.fennevel.jkstore.ui.GoodsScreens.openGood;
import static cn.fennevel.jkstore.ui.GoodsScreens.shows;
import static cn.fennevel.jkstore.ui.GoodsScreens.tap;
import static cn.fennevel.jkstore.testing.UserTaps.findContaining;
import static cn.fennevel.jkstore.testing.UserTaps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.OrderSnDomain;
import cn.fennevel.jkstore.network.domain.ShopCarGoodBean;
import cn.fennevel.jkstore.network.domain.ShopCarStoreBean;
import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.goodstore.gooddetail.moreappraise.MoreAppraiseActivity;
import cn.fennevel.jkstore.ui.login.LoginActivity;
import cn.fennevel.jkstore.ui.main.MainActivity;
import cn.fennevel.jkstore.ui.pay.choosepay.ChoosePayActivity;
import cn.fennevel.jkstore.ui.submitorder.SubmitOrderActivity;
import shopserver.ShopServer;

/** Jobs 23-30: a good's detail and what its screen does, against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    /**
     * Created anew before each test; tests read its state to check what the screens stored.
     */
    private ShopServer server;

    @Before
    public void startShopServer() throws Exception {
        server = ShopStandIn.start();
        // Logging out before the test means a login left by an earlier test cannot change guest
        // behaviour.
        GoodsScreens.logOut();
    }

    @After
    public void stopShopServer() {
        // Logging out again after the test keeps this test's login from reaching the next one.
        GoodsScreens.logOut();
        ShopStandIn.stop(server);
    }

    /** job 23: from the home tab to the good's detail (detail, specs, coupons), then its info page */
    @Test
    public void homeGoodOpensItsDetailAndInfoPage() throws Exception {
        MainActivity main = StoreStartTest.launch();
        // The home tab's fragment is registered under tag "0".
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("0");
        await(() -> shows(home.getView(), "¥")); // the home's goods have come
        tap(home.getView(), "长白山椴树蜂蜜");
        GoodDetailActivity detail = next(main, GoodDetailActivity.class);
        // The detail screen counts as loaded only once both the price and the coupon row are
        // visible, since they may arrive at different times.
        await(() -> shows(detail, "¥68.00") && detail.findViewById(R.id.rl_coupon_layout).isShown());
        assertTrue(shows(detail, "长白山椴树蜂蜜"));
        assertTrue(shows(detail, "吉林•白山"));
        assertTrue(shows(detail, "用户评价(3)"));

        // The info tab loads the good's description text into the same screen.
        tap(detail.findViewById(R.id.tv_good_info));
        await(() -> shows(detail, "长白山椴树蜂蜜，产地直发。"));
    }

    /** job 23a: all appraisals, filtered to those with pictures; a picture opens the image viewer */
    @Test
    public void allAppraisalsWithPicturesOpenTheImageViewer() throws Exception {
        GoodDetailActivity detail = openGood("101");
        tap(detail.findViewById(R.id.tv_appraise));
        MoreAppraiseActivity appraise = next(detail, MoreAppraiseActivity.class);
        await(() -> shows(appraise, "蜂蜜很香，结晶很细") && shows(appraise, "送人很体面"));

        // The filter label carries the count of appraisals with pictures, here 2.
        tap(appraise, "有图(2)");
        // The appraisal without pictures disappearing shows the filter has been applied; the one
        // with pictures must remain.
        await(() -> !shows(appraise, "送人很体面"));
        assertTrue(shows(appraise, "蜂蜜很香，结晶很细"));
        ViewGroup pictures = appraise.findViewById(R.id.ll_appraise_pic);
        tap(pictures.getChildAt(0));
        // One frame is run so the image viewer fragment is added before it is looked up.
        GoodsScreens.frame();
        assertNotNull(appraise.getSupportFragmentManager().findFragmentByTag("imageDetail"));
    }

    /** job 24: a spec's price and stock; values that make a sold-out product can't be chosen */
    @Test
    public void chosenSpecShowsItsPriceAndStock() throws Exception {
        GoodDetailActivity detail = openGood("101");
        tap(detail.findViewById(R.id.tv_choose_spec));
        await(() -> shows(detail.findViewById(R.id.fl_spec), "1kg"));
        tap(detail.findViewById(R.id.fl_spec), "1kg");
        // After 1kg is chosen, 简装 turns opaque grey (0xff999999), which marks a value that would
        // make a sold-out product, so the wait ends when that colour is set.
        await(() -> findContaining(detail.findViewById(R.id.fl_spec), "简装").getCurrentTextColor() == 0xff999999);
        tap(detail.findViewById(R.id.fl_spec), "简装"); // 1kg + 简装 is sold out: not chosen
        GoodsScreens.frame();
        assertFalse(shows(detail, "已选:  1kg;简装"));
        tap(detail.findViewById(R.id.fl_spec), "礼盒");
        // Choosing 1kg with 礼盒 shows that product's stock of 8 and price of 138.0 and names both
        // values as chosen.
        await(() -> shows(detail, "库存:  8"));
        assertTrue(shows(detail, "价格:  ¥138.0"));
        assertTrue(shows(detail, "已选:  1kg;礼盒"));
    }

    /** job 25: a good's coupon is claimed after logging in, once */
    @Test
    public void couponIsClaimedAfterLogin() throws Exception {
        GoodDetailActivity guest = openGood("101");
        tap(guest.findViewById(R.id.rl_coupon_layout));
        // As a guest, the claim must start the login screen instead of claiming.
        tapClaim(guest);
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        ShopStandIn.logIn("13800000001", "jk123456");
        GoodDetailActivity first = openGood("101");
        GoodDetailActivity second = openGood("101");
        tap(first.findViewById(R.id.rl_coupon_layout));
        tapClaim(first);
        await(() -> "领取优惠券成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one row for coupon 111 exists for user 1 after the first claim.
        assertEquals(1, count(server, "userCoupons", "1", "couId", "111"));

        tap(second.findViewById(R.id.rl_coupon_layout));
        tapClaim(second); // the same coupon claimed again from another screen
        await(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        // The refused second claim leaves the count at one.
        assertEquals(1, count(server, "userCoupons", "1", "couId", "111"));
    }

    /** taps "立即领取" of the first coupon of the coupon pop (the platform's 满100减10) */
    private static void tapClaim(GoodDetailActivity detail) throws InterruptedException {
        View pop = detail.findViewById(R.id.fl_coupon);
        // The pop's content arrives after it opens, so the button text is awaited before tapping.
        await(() -> shows(pop, "立即领取"));
        tap(pop, "立即领取");
    }

    /** job 26: the service promises in their pop */
    @Test
    public void servicePromisesShowInThePop() throws Exception {
        GoodDetailActivity detail = openGood("101");
        tap(detail.findViewById(R.id.iv_service_more));
        View pop = detail.findViewById(R.id.fl_service);
        await(() -> shows(pop, "产地直发"));
        assertTrue(shows(pop, "签收后七天内可无理由退货"));
    }

    /** job 27: collecting a good (login first), collecting again takes it back */
    @Test
    public void goodIsCollectedAndUncollected() throws Exception {
        GoodDetailActivity guest = openGood("102");
        // As a guest, collecting must start the login screen instead of storing anything.
        tap(guest.findViewById(R.id.tv_collect));
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        ShopStandIn.logIn("13800000001", "jk123456");
        GoodDetailActivity detail = openGood("102");
        assertEquals(1, count(server, "footprints", "1", "goodsId", "102")); // a logged-in view leaves a footprint
        tap(detail.findViewById(R.id.tv_collect));
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, count(server, "collections", "1", "goodsId", "102"));
        assertEquals("1", openGoodCollect("102"));

        tap(detail.findViewById(R.id.tv_collect));
        await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(server, "collections", "1", "goodsId", "102"));
    }

    private static String openGoodCollect(String goodsId) throws InterruptedException {
        GoodDetailActivity detail = openGood(goodsId);
        return ((cn.fennevel.jkstore.network.response.GetGoodDetailResponse)
                GoodsScreens.field(detail, "detailResponse")).getCollect();
    }

    /** job 28: the chosen spec and quantity go into the user's cart */
    @Test
    public void goodWithItsSpecGoesIntoTheCart() throws Exception {
        ShopStandIn.logIn("13800000001", "jk123456");
        GoodDetailActivity detail = openGood("101");
        tap(detail.findViewById(R.id.tv_to_add_car)); // no spec yet: the spec pop opens
        await(() -> shows(detail.findViewById(R.id.fl_spec), "500g"));
        tap(detail.findViewById(R.id.fl_spec), "500g");
        tap(detail.findViewById(R.id.fl_spec), "礼盒");
        // 500g with 礼盒 shows a stock of 5; the add button is awaited because it only exists once
        // the spec pop is laid out.
        await(() -> shows(detail, "库存:  5") && detail.findViewById(R.id.btn_add) != null);
        // One add raises the quantity to 2, the number checked on the stored cart row.
        tap(detail.findViewById(R.id.btn_add));
        tap(detail.findViewById(R.id.tv_to_add_car));
        await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // Choosing 500g and 礼盒 must store product 102 in user 1's cart.
        assertEquals(1, count(server, "cart", "1", "productId", "102"));
        assertEquals(2, server.state().find("cart", "productId", "102").getIntValue("num"));
    }

    /** job 29: buying now asks for login, then opens the order screen with the good and quantity */
    @Test
    public void buyNowOpensTheOrderWithTheGoodAndQuantity() throws Exception {
        GoodDetailActivity guest = openGood("102");
        // As a guest, buying now must start the login screen rather than the order screen.
        tap(guest.findViewById(R.id.tv_buy_it));
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        ShopStandIn.logIn("13800000001", "jk123456");
        GoodDetailActivity detail = openGood("102");
        tap(detail.findViewById(R.id.tv_choose_spec));
        await(() -> detail.findViewById(R.id.btn_add) != null);
        tap(detail.findViewById(R.id.btn_add));
        // Two adds give a quantity of 3, the number the order screen must receive.
        tap(detail.findViewById(R.id.btn_add));
        tap(detail.findViewById(R.id.tv_buy_it));
        Intent order = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<ShopCarStoreBean> stores = (ArrayList<ShopCarStoreBean>) order.getSerializableExtra("storeBeans");
        assertEquals(101, stores.get(0).getStoreId());
        ShopCarGoodBean good = stores.get(0).getStoreGoodsArray().get(0);
        assertEquals("102", good.getGoods_id());
        assertEquals(3, good.getGoodsNumber());
    }

    /** jobs 29 and 35: bought now, a chosen spec is ordered at its price, as the spec pop shows it */
    @Test
    public void buyNowOrdersTheChosenSpecAtItsPrice() throws Exception {
        ShopStandIn.logIn("13800000200", "jk200200");
        GoodDetailActivity detail = openGood("101");
        GoodsScreens.chooseSpec(detail, "1kg", "礼盒");
        await(() -> shows(detail, "价格:  ¥138.0"));
        // One add makes a quantity of 2, so the goods amount is 2 x 138.00 = 276.00.
        tap(detail.findViewById(R.id.btn_add));
        tap(detail.findViewById(R.id.tv_buy_it));
        SubmitOrderActivity order = next(detail, SubmitOrderActivity.class);
        await(() -> "小林".equals(OrderPayJobsTest.text(OrderPayJobsTest.rows(order.findViewById(R.id.order_info)).get(0),
                R.id.tv_address_user)) && OrderPayJobsTest.text(order, R.id.tv_all_price).length() > 0);
        assertEquals("¥ 286.00", OrderPayJobsTest.text(order, R.id.tv_all_price)); // 2 x 138.00 + 10.00 freight
        tap(order.findViewById(R.id.tv_to_pay));
        OrderSnDomain paying = (OrderSnDomain) OrderPayJobsTest.started(order, ChoosePayActivity.class).getSerializableExtra("OrderSnDomain");
        JSONObject made = server.state().find("orders", "parentOrderSn", paying.getOrder_sn());
        // The stored order must keep the chosen spec's price: a goods amount of 276.00 and a line
        // price of 138.00, joined into one string so a mismatch shows both values.
        assertEquals("276.00 138.00", made.getString("goodsAmount") + " " + made.getJSONArray("goodsArray").getJSONObject(0).getString("goodsPrice"));
    }

    /** job 30: the more pop shares the good (to WeChat) and goes home */
    @Test
    public void goodIsSharedAndMorePopGoesHome() throws Exception {
        GoodDetailActivity detail = openGood("102");
        // The share is tested with both storage permissions already granted.
        Shadows.shadowOf(detail.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package with this name in the shadow package manager makes the WeChat entry
        // available on the share board.
        Shadows.shadowOf(detail.getPackageManager()).installPackage(weChat);

        tap(detail.findViewById(R.id.iv_shop_more));
        View more = Shadows.shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView();
        tap(more.findViewById(R.id.tv_share));
        // The share board is the latest alert dialog; its first item is chosen.
        android.app.AlertDialog board = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        Shadows.shadowOf(board).clickOnItem(0); // 微信
        Intent sent = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text must carry the good's name and a link to its goods page for id 102.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("东北黑木耳 250g"));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("goods.php?id=102"));

        tap(detail.findViewById(R.id.iv_shop_more)); // the pop closed after the share: opened again
        // The pop's content view found earlier is tapped again after reopening; its home entry
        // must start MainActivity.
        tap(more.findViewById(R.id.tv_home));
        Intent home = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }
}
