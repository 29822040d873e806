/*
 * Robolectric tests of a store's detail screen and the screens it opens, run against a ShopServer
 * started through ShopStandIn. Before and after each test the user is logged out through
 * GoodsScreens, so any test that needs a login calls ShopStandIn.logIn itself. Every store is
 * reached the same way, from good 101's detail through its store button. Checks poll the shown
 * text or count rows in the server's tables. Failures are injected with ShopStandIn.refuseOnce or
 * with a handler added to the server, and the app's toast text is read back.
 */
package cn.fennevel.jkstore.ui;

import static cn.fennevel.jkstore.ui.GoodsScreens.await;
import static cn.fennevel.jkstore.ui.GoodsScreens.count;
import static cn.fennevel.jkstore.ui.GoodsScreens.next;
import static cn.fennevel.jkstore.ui.GoodsScreens.openGood;
import static cn.fennevel.jkstore.ui.GoodsScreens.shows;
import static cn.fennevel.jkstore.ui.GoodsScreens.tap;
import static cn.fennevel.jkstore.testing.UserTaps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;

import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.testing.UserTaps;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.login.LoginActivity;
import cn.fennevel.jkstore.ui.search.SearchActivity;
import cn.fennevel.jkstore.ui.shopcar.ShopCarActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;
import cn.fennevel.jkstore.ui.storedetail.goodcatdata.GoodCatDataActivity;
import cn.fennevel.jkstore.ui.storedetail.goodcatdata.goodcatdetail.GoodCatDetailActivity;
import in.srain.cube.views.ptr.PtrFrameLayout;
import shopserver.Refusal;
import shopserver.ShopServer;

/** Jobs 32-32c: a store's detail, its pages, following it, its categories, share, search and cart. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
    private ShopServer server;

    @Before
    public void startShopServer() throws Exception {
        server = ShopStandIn.start();
        // Logging out at the start too keeps any earlier login from changing what a guest sees.
        GoodsScreens.logOut();
    }

    @After
    public void stopShopServer() {
        GoodsScreens.logOut();
        ShopStandIn.stop(server);
    }

    /** the store of a good, as its detail's store button opens it */
    private static StoreDetailActivity openStore() throws InterruptedException {
        // Good 101's store is 长白山珍品店; waiting for its name means the store's head has loaded
        // before the caller looks at it.
        GoodDetailActivity good = openGood("101");
        tap(good.findViewById(R.id.tv_to_store));
        StoreDetailActivity store = next(good, StoreDetailActivity.class);
        await(() -> shows(store, "长白山珍品店"));
        return store;
    }

    /** job 32: the store's head and its five pages */
    @Test
    public void storeShowsItsHeadAndFivePages() throws Exception {
        StoreDetailActivity store = openStore();
        assertTrue(shows(store, "特产店"));
        assertTrue(shows(store, "吉林•白山"));
        // The follower count starts at 120, which the follow test below moves to 121 and back.
        assertTrue(shows(store, "120人"));
        await(() -> shows(store, "蜂蜜")); // the home page: its categories with their goods

        tap(store.findViewById(R.id.ll_all_goods));
        await(() -> shows(store, "东北黑木耳 250g"));
        // Gives the all-goods page 600 ms of frames before its list is scrolled to a later good.
        UserTaps.frames(store, java.time.Duration.ofMillis(600));
        UserTaps.scrollTo(store.findViewById(R.id.rv_all_good), "长白山人参礼盒");
        tap(store.findViewById(R.id.ll_promotion));
        await(() -> shows(store, "山货满99减10"));
        tap(store.findViewById(R.id.ll_store_new));
        await(() -> shows(store, "长白山人参礼盒"));
        tap(store.findViewById(R.id.ll_store_dynamic));
        await(() -> shows(store, "98%"));

        // a home page that fails says why
        ShopStandIn.refuseOnce(server, "storeFrontData", "网络繁忙");
        // refuseOnce fails only the next storeFrontData answer, so this fresh store screen gets
        // the failure and must toast the given reason.
        openStore();
        await(() -> "网络繁忙".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** job 32a: following needs login; follow and unfollow change the count and the button */
    @Test
    public void storeIsFollowedAndUnfollowed() throws Exception {
        StoreDetailActivity guest = openStore();
        tap(guest.findViewById(R.id.btn_concern));
        // A guest's tap starts LoginActivity instead of following.
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        ShopStandIn.logIn("13800000001", "jk123456");
        StoreDetailActivity store = openStore();
        tap(store.findViewById(R.id.btn_concern));
        // Following must change both the button text and the count.
        await(() -> shows(store, "已关注") && shows(store, "121人"));
        // The server's follows table must hold exactly one matching row for store 101.
        assertEquals(1, count(server, "follows", "1", "storeId", "101"));
        StoreDetailActivity again = openStore(); // the follow state comes from the server
        assertTrue(shows(again, "已关注"));
        assertTrue(shows(again, "121人"));

        // Unfollows from the first screen, while the second one still shows the old state.
        tap(store.findViewById(R.id.btn_concern));
        await(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()) && shows(store, "120人"));
        assertEquals(0, count(server, "follows", "1", "storeId", "101"));
        tap(again.findViewById(R.id.btn_concern)); // still shown as followed there: refused
        await(() -> "您未关注该店铺".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** job 32b: the store's categories, then the goods of one */
    @Test
    public void storeCategoryListsItsGoods() throws Exception {
        // 干货 gets more goods than a page holds (10)
        com.alibaba.fastjson.JSONObject fungus = server.state().find("goods", "goodsId", "102");
        // Ten copies of good 102 get ids 9001 to 9010. That gives category 干货 twelve goods,
        // counting the fungus and the ginseng box, which is two more than a page of 10.
        for (int i = 1; i <= 10; i++) {
            // clone gives each copy its own map, so changing its id and name leaves good 102
            // unchanged.
            com.alibaba.fastjson.JSONObject more = (com.alibaba.fastjson.JSONObject) fungus.clone();
            more.put("goodsId", String.valueOf(9000 + i));
            more.put("goodsName", "山货 " + i);
            server.state().table("goods").add(more);
        }
        StoreDetailActivity store = openStore();
        tap(store.findViewById(R.id.ll_good_cat));
        GoodCatDataActivity cats = next(store, GoodCatDataActivity.class);
        await(() -> shows(cats, "干货"));
        tap(cats, "干货");
        GoodCatDetailActivity goods = next(cats, GoodCatDetailActivity.class);
        await(() -> shows(goods, "东北黑木耳 250g") && shows(goods, "长白山人参礼盒"));
        assertFalse(shows(goods, "长白山椴树蜂蜜"));
        // the pull-up brings the second page, once
        RecyclerView list = goods.findViewById(R.id.rv_all_good);
        // The first page holds exactly 10 of the 12.
        assertEquals(10, list.getAdapter().getItemCount());
        // autoLoadMore returns true when it starts the pull-up.
        assertTrue(((PtrFrameLayout) goods.findViewById(R.id.ptr_refresh)).autoLoadMore());
        await(() -> list.getAdapter().getItemCount() == 12);

        // left before its goods request fails: the late answer finds no screen and is dropped
        CountDownLatch left = new CountDownLatch(1);
        // This handler for storeGoodsInCatData blocks on the latch and then throws a Refusal, so
        // its failure can only arrive after the screen is gone.
        server.add("mobileAPP/index", "storeGoodsInCatData", null, (request, state) -> {
            try {
                left.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            throw new Refusal("网络繁忙");
        });
        // The tap only records the intent. The screen is then built from it and taken through
        // setup, pause, stop and destroy before the latch opens.
        tap(cats, "干货");
        Robolectric.buildActivity(GoodCatDetailActivity.class, Shadows.shadowOf(cats).getNextStartedActivity())
                .setup().pause().stop().destroy();
        // Opening the latch lets the blocked request fail, and ShopStandIn.drain then lets that
        // late answer be handled against the destroyed screen.
        left.countDown();
        ShopStandIn.drain();

        // the store's goods page: a failed pull-up ends, and the next one brings that page
        tap(store.findViewById(R.id.ll_all_goods));
        RecyclerView all = store.findViewById(R.id.rv_all_good);
        await(() -> all.getAdapter().getItemCount() >= 10);
        // This count, at least 10, is the baseline that the retried pull-up must exceed.
        int firstPage = all.getAdapter().getItemCount();
        // The list's parent is the PtrFrameLayout that handles the pull-up.
        PtrFrameLayout pull = (PtrFrameLayout) all.getParent();
        // Clears earlier toasts so that only this failure's toast can satisfy the wait.
        ShadowToast.reset();
        ShopStandIn.refuseOnce(server, "storeGoodsData", "网络繁忙");
        assertTrue(pull.autoLoadMore());
        await(() -> "网络繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // A second autoLoadMore returning true shows the failed one ended; this retry must then
        // bring more rows.
        assertTrue(pull.autoLoadMore());
        await(() -> all.getAdapter().getItemCount() > firstPage);
    }

    /** job 32c: sharing the store (to WeChat), its search and the cart */
    @Test
    public void storeIsSharedAndOpensSearchAndCart() throws Exception {
        StoreDetailActivity store = openStore();
        // Storage permissions are granted so the share path is not stopped at a permission
        // request.
        Shadows.shadowOf(store.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Installing a package named com.tencent.mm makes WeChat appear installed to the package
        // manager.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        Shadows.shadowOf(store.getPackageManager()).installPackage(weChat);

        tap(store.findViewById(R.id.iv_more));
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 微信
        Intent sent = Shadows.shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text must carry the store's page link with supplier id 101.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("supplier.php?suppId=101"));

        tap(store.findViewById(R.id.iv_search));
        // The search button must start SearchActivity, and the cart button below must start
        // ShopCarActivity.
        next(store, SearchActivity.class);
        tap(store.findViewById(R.id.iv_shop_car));
        next(store, ShopCarActivity.class);
    }
}
