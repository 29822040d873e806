package cn.fennevel.jkstore.ui;

import static cn.fennevel.jkstore.testing.UserTaps.find;
import static cn.fennevel.jkstore.ui.BrowseJobsTest.content;
import static cn.fennevel.jkstore.ui.BrowseJobsTest.idle;
import static cn.fennevel.jkstore.ui.BrowseJobsTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.greendao.GreenDaoManager;
import cn.fennevel.jkstore.network.domain.GoodListBean;
import cn.fennevel.jkstore.network.domain.KeyDomain;
import cn.fennevel.jkstore.network.domain.ProjectBean;
import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.testing.UserTaps;
import cn.fennevel.jkstore.ui.login.LoginActivity;
import cn.fennevel.jkstore.ui.main.MainActivity;
import cn.fennevel.jkstore.ui.screengood.ScreenGoodActivity;
import cn.fennevel.jkstore.ui.search.SearchActivity;
import cn.fennevel.jkstore.ui.subject.projectdetail.ProjectDetailActivity;
import cn.fennevel.jkstore.util.PreferencesUtils;
import shopserver.ShopServer;

/** The rules the browsing jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class BrowseRulesTest {
    /**
     * Set before every test by startShopServer; tests query its tables to check what the screens
     * did or did not change.
     */
    private ShopServer server;

    @Before
    public void startShopServer() throws Exception {
        server = ShopStandIn.start();
        // Static fields outlive a single test in the same JVM, so each test resets them to start
        // from the same values.
        MainActivity.isShowNewGuest = false;
        MainActivity.isShowSplashFragment = false;
        BrowseJobsTest.clicksEnabled();
    }

    @After
    public void stopShopServer() {
        ShopStandIn.stop(server);
    }

    @Test
    public void theGuideShowsOnceAndAgainForANewVersion() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The version code comes back as a String, so it is parsed to be stored as an int and
        // lowered by one below.
        int version = Integer.parseInt(cn.fennevel.jkstore.Config.getVersionCode(app));
        // Storing the current version code means the app has already run at this version, so
        // neither the guide nor the splash fragment should be added.
        PreferencesUtils.putInt(app, "AppVersionCode", version);
        MainActivity main = StoreStartTest.launch();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("guideFragment"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("splashFragment"));

        // A stored code one below the current one (for example 11 when the app is at 12) counts as
        // a new version, so the guide fragment must be added again.
        PreferencesUtils.putInt(app, "AppVersionCode", version - 1);
        main = StoreStartTest.launch();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("guideFragment"));
    }

    @SuppressWarnings("unchecked")
    private static List<GoodListBean> shown(Activity screen) throws Exception {
        // The screen keeps its goods in a private field named lists, read by reflection; if the
        // field is renamed, getDeclaredField throws, which inPriceOrder turns into false.
        java.lang.reflect.Field lists = ScreenGoodActivity.class.getDeclaredField("lists");
        lists.setAccessible(true);
        // The copy lets callers iterate while the screen may still be changing its own list during
        // polling.
        return new ArrayList<>((List<GoodListBean>) lists.get(screen));
    }

    /** the list shows goods by price, cheapest first (order 1) or dearest first (-1) */
    private static boolean inPriceOrder(ScreenGoodActivity screen, int order) {
        try {
            List<GoodListBean> goods = shown(screen);
            for (int i = 1; i < goods.size(); i++) {
                // Multiplying compareTo by order flips the test: with order 1, prices 68.00 then
                // 35.00 give 1, which is out of order; with order -1 the same pair gives -1 and
                // passes. BigDecimal parses the price strings exactly, with no floating-point
                // rounding.
                if (order * new BigDecimal(goods.get(i - 1).getGoodsPrice()).compareTo(new BigDecimal(goods.get(i).getGoodsPrice())) > 0) {
                    return false;
                }
            }
            // An empty list, a single good, or equal first and last prices would pass in either
            // direction, so at least two goods with different end prices are required before the
            // order counts.
            return goods.size() > 1 && !goods.get(0).getGoodsPrice().equals(goods.get(goods.size() - 1).getGoodsPrice());
        } catch (Exception e) {
            // Any failure, such as a null price or a bad number, counts as not yet ordered, so the
            // polling await keeps waiting instead of throwing.
            return false;
        }
    }

    private static ScreenGoodActivity screen(KeyDomain key) {
        // setup() takes the screen through its lifecycle to a resumed, visible state, with the
        // KeyDomain passed under the extra "KeyDomain".
        return Robolectric.buildActivity(ScreenGoodActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScreenGoodActivity.class).putExtra("KeyDomain", key)).setup().get();
    }

    @Test
    public void goodsAreSortedByTheChosenKeyAndFilteredByAreaAndPrice() throws Exception {
        KeyDomain all = new KeyDomain();
        all.titleName = "全部";
        ScreenGoodActivity screen = screen(all);
        BrowseJobsTest.awaitShown(content(screen), "西湖龙井 250g");

        // The first price tap sorts cheapest first and a second tap on the same tab reverses it.
        UserTaps.tap(screen.findViewById(R.id.tv_price));
        ShopStandIn.await(() -> inPriceOrder(screen, 1));
        UserTaps.tap(screen.findViewById(R.id.tv_price));
        ShopStandIn.await(() -> inPriceOrder(screen, -1));
        UserTaps.tap(screen.findViewById(R.id.tv_sale_count));
        String bestSeller = BrowseJobsTest.bestSeller(server);
        ShopStandIn.await(() -> {
            try {
                return bestSeller.equals(shown(screen).get(0).getGoodsName());
            } catch (Exception e) {
                return false;
            }
        });
        // after another order, the first price tap is cheapest first again
        UserTaps.tap(screen.findViewById(R.id.tv_price));
        ShopStandIn.await(() -> inPriceOrder(screen, 1));
        // The "all" tab drops the price order, so the list must stop being cheapest first before
        // price is tapped again.
        UserTaps.tap(screen.findViewById(R.id.tv_all));
        ShopStandIn.await(() -> !inPriceOrder(screen, 1));
        UserTaps.tap(screen.findViewById(R.id.tv_price));
        ShopStandIn.await(() -> inPriceOrder(screen, 1));

        // the side filter: province 浙江 (region 31), price 30..200, free shipping
        KeyDomain zhejiang = new KeyDomain();
        zhejiang.titleName = "浙江";
        // The region id picks the province; every good shown must then be one of the three local
        // goods checked below.
        zhejiang.regionId = "31";
        ScreenGoodActivity local = screen(zhejiang);
        BrowseJobsTest.awaitShown(content(local), "杭州藕粉 500g");
        for (GoodListBean good : shown(local)) {
            assertTrue(good.getGoodsName(), good.getGoodsName().contains("龙井") || good.getGoodsName().contains("藕粉")
                    || good.getGoodsName().contains("火腿"));
        }
        UserTaps.tap(local.findViewById(R.id.tv_screen));
        UserTaps.frames(local, java.time.Duration.ofMillis(500)); // the drawer slides in
        ((TextView) local.findViewById(R.id.et_min_price)).setText("100");
        ((TextView) local.findViewById(R.id.et_max_price)).setText("200");
        RecyclerView services = local.findViewById(R.id.rv_service); // 包邮 (1), 满减 (2)
        // Position 0 of the service list is the free-shipping service.
        UserTaps.tap(services.findViewHolderForAdapterPosition(0).itemView);
        UserTaps.tap(local.findViewById(R.id.btn_commit));
        // The filter counts as applied once the 藕粉 good, which falls outside the chosen filter,
        // leaves the view.
        ShopStandIn.await(() -> find(content(local), "杭州藕粉 500g") == null);
        List<GoodListBean> filtered = shown(local);
        // After the filter only one good is left, the 龙井.
        assertEquals(1, filtered.size());
        assertEquals("西湖龙井 250g", filtered.get(0).getGoodsName());

        // a lowest price alone has no upper bound
        UserTaps.tap(local.findViewById(R.id.tv_screen));
        UserTaps.frames(local, java.time.Duration.ofMillis(500));
        // Reset clears the earlier maximum price and service choice, so only the new minimum
        // applies.
        UserTaps.tap(local.findViewById(R.id.btn_reset));
        ((TextView) local.findViewById(R.id.et_min_price)).setText("100");
        UserTaps.tap(local.findViewById(R.id.btn_commit));
        // The 火腿 good reappearing shows that no upper bound is in effect.
        ShopStandIn.await(() -> find(content(local), "金华火腿 1kg") != null);
        for (GoodListBean good : shown(local)) {
            assertTrue(good.getGoodsName(), Double.parseDouble(good.getGoodsPrice()) >= 100);
        }
    }

    @Test
    public void searchHistoryIsKeptAcrossVisitsUntilCleared() throws Exception {
        ActivityController<SearchActivity> first = Robolectric.buildActivity(SearchActivity.class).setup();
        TextView input = first.get().findViewById(R.id.et_search);
        input.setText("龙井");
        // Each search runs through the keyboard's search action, which is what adds a history row.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        input.setText("红肠");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        first.pause().stop().destroy();
        // Both searches are stored once the first screen has been destroyed.
        assertEquals(2, GreenDaoManager.getInstance().getmDaoSession().getSearchHistoryBeanDao().count());

        SearchActivity second = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // while the screen is open the history stays stored (the process may end there)
        assertEquals(2, GreenDaoManager.getInstance().getmDaoSession().getSearchHistoryBeanDao().count());
        RecyclerView history = second.findViewById(R.id.rv_history);
        // Waits through the BrowseJobsTest idle helper before the history list is read.
        idle(100);
        assertNotNull(find(history, "龙井"));
        assertNotNull(find(history, "红肠"));
        UserTaps.tap(second.findViewById(R.id.tv_clear_history));
        idle(100);
        // The clear tap must both empty the shown list and delete the stored rows.
        assertNull(find(history, "龙井"));
        assertEquals(0, GreenDaoManager.getInstance().getmDaoSession().getSearchHistoryBeanDao().count());
    }

    @Test
    public void collectAndClaimAskForLoginAndASecondClaimIsRefused() throws Exception {
        // collect a topic as a guest: the login screen, nothing stored
        ProjectBean bean = new ProjectBean();
        bean.setProjectId("11");
        bean.setProjectName("东北的冬天吃什么");
        // The collection count is taken before tapping, so the assertion below proves a guest tap
        // stores nothing.
        int collected = server.state().table("projectCollections").size();
        ProjectDetailActivity topic = Robolectric.buildActivity(ProjectDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class).putExtra("ProjectBean", bean)).setup().get();
        BrowseJobsTest.awaitShown(content(topic), "北国特产馆");
        // A guest tap on the title's setting icon must open the login screen rather than collect
        // the topic.
        UserTaps.tap(topic.findViewById(R.id.iv_title_setting));
        assertEquals(LoginActivity.class.getName(), nextStarted(topic));
        assertEquals(collected, server.state().table("projectCollections").size());

        // the new-user coupons as a guest: the login screen, nothing claimed
        server.state().table("activeAlerts").clear();
        MainActivity main = BrowseJobsTest.launch(false);
        ShopStandIn.await(() -> BrowseJobsTest.latestPopup() != null && BrowseJobsTest.latestPopup().isShowing());
        // The coupons held before the tap are counted, so both the guest tap and the refused claim
        // can be shown to add none.
        int held = server.state().table("userCoupons").size();
        UserTaps.tap(BrowseJobsTest.latestPopup().getContentView().findViewById(R.id.tv_receive));
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
        assertEquals(held, server.state().table("userCoupons").size());

        // user 1 holds coupon 101 already: the claim of all three is refused and the refusal shows
        ShopStandIn.logIn("13800000001", "jk123456");
        UserTaps.tap(BrowseJobsTest.latestPopup().getContentView().findViewById(R.id.tv_receive));
        ShopStandIn.await(() -> "您已经领取过新人券了".equals(ShadowToast.getTextOfLatestToast()));
        // A refused claim adds no coupon, not even the ones the user did not yet hold.
        assertEquals(held, server.state().table("userCoupons").size());
    }
}
