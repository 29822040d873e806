/*
 * Robolectric tests that reach secondary home screens and check what they show once the shop
 * server's answers arrive. Each test starts a ShopServer through ShopStandIn, and before stopping
 * it runs the main looper's pending work. A screen is opened in one of three ways: from a real tap
 * on the home page, from its static start method called on a throwaway host activity whose
 * recorded intent is then opened, or straight from an explicit intent. Each screen is then
 * searched for expected text with MeJobsTest's await and find helpers, or with awaitInList for
 * lists that load further pages.
 */
package cn.fennevel.jkstore.ui;

import cn.fennevel.jkstore.testing.UserTaps;

import static cn.fennevel.jkstore.ui.MeJobsTest.await;
import static cn.fennevel.jkstore.ui.MeJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.homepage.secondpage.everydaysignin.EveryDaySignInActivity;
import cn.fennevel.jkstore.ui.homepage.secondpage.popularreommend.PopularRecommendActivity;
import cn.fennevel.jkstore.ui.homepage.secondpage.popularspecialrecommend.SpecialPopularRcommendActivity;
import cn.fennevel.jkstore.ui.homepage.secondpage.specialgoodrecommend.SpecialGoodRcommendActivity;
import cn.fennevel.jkstore.ui.homepage.secondpage.specialrcommend.SpecialRcommendActivity;
import cn.fennevel.jkstore.ui.homepage.secondpage.todaydiscount.TodayDiscountActivity;
import cn.fennevel.jkstore.ui.main.MainActivity;
import shopserver.ShopServer;

/**
 * Jobs 57-60: today's discounts from the home's 今日有折 "更多"; the other screens, which nothing
 * opens, started by their own start method (or their intent where they have none); their actions
 * answered by the shop stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondPagesTest {
    private ShopServer server;

    @Before
    public void startShopServer() throws Exception {
        server = ShopStandIn.start();
        // Also stored in the static MeJobsTest.serving, which is shared with that class and
        // replaced in every test with the server just started.
        MeJobsTest.serving = server;
    }

    @After
    public void stopShopServer() {
        // Runs pending main-looper tasks while the server is still up, so work queued by the
        // test's last step does not run after the server is stopped.
        ShadowLooper.idleMainLooper();
        ShopStandIn.stop(server);
    }

    /** runs the start method from a screen and opens what it started */
    static Activity started(java.util.function.Consumer<Activity> start) {
        // A bare Activity built and set up only to host the start call; Robolectric records the
        // intent it starts instead of launching it, and that intent is then opened as the screen
        // under test.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(from);
        return MeJobsTest.open(Shadows.shadowOf(from).getNextStartedActivity());
    }

    /**
     * For screens without a static start method, this builds an explicit intent on the application
     * context and opens it the same way started does.
     */
    static Activity byIntent(Class<? extends Activity> screen) {
        return MeJobsTest.open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** scrolls the list, loading its further pages at the bottom, until the text shows */
    static View awaitInList(Activity screen, int list, String text) throws InterruptedException {
        android.support.v7.widget.RecyclerView rv = screen.findViewById(list);
        // May be null, because not every screen passed here has a pull_refresh layout; the check
        // below guards against that.
        com.scwang.smartrefresh.layout.SmartRefreshLayout pages = screen.findViewById(R.id.pull_refresh);
        // the first page is in: a row that is no empty view, header or footer (their view types lie far below 0)
        ShopStandIn.await(() -> java.util.stream.IntStream.range(0, rv.getAdapter().getItemCount())
                .anyMatch(row -> rv.getAdapter().getItemViewType(row) > -1000));
        // The loop reads getItemCount again on every pass, so rows added by a load-more stretch
        // the walk past its first bound.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            View found = find(screen.getWindow().getDecorView(), text);
            if (found != null) {
                return found;
            }
            // A load is waited for only at the last row, and only when a SmartRefreshLayout exists
            // and autoLoadmore returns true. With a first page of 10 rows and a second page of 2,
            // i reaches 9, waits for the load to end, and then carries on to row 11.
            if (i == rv.getAdapter().getItemCount() - 1 && pages != null && pages.autoLoadmore()) {
                ShopStandIn.await(() -> !pages.isLoading());
            }
        }
        // If no row ever showed the text, the whole screen falls back to MeJobsTest.await.
        return await(screen, text);
    }

    @Test
    public void job57_dailySignInShowsTheMonthAndThePopUp() throws Exception {
        Activity signIn = byIntent(EveryDaySignInActivity.class);
        await(signIn, "每日签到");
        // The day grid must hold exactly 35 items.
        assertEquals(35, ((android.support.v7.widget.RecyclerView) signIn.findViewById(R.id.rv_sign_day)).getAdapter().getItemCount());
        UserTaps.tap(signIn.findViewById(R.id.btn_sign));
        // After the sign-in tap, the content's alpha below 1 is taken as the page dimmed behind
        // the pop-up.
        assertTrue(signIn.findViewById(R.id.sv_content).getAlpha() < 1f);
    }

    @Test
    public void job58_todaysDiscountsByStore() throws Exception {
        MainActivity main = BrowseJobsTest.launch(false);
        // Fragment tag "0" is the home tab, and only its view is searched, not the whole activity.
        View home = main.getSupportFragmentManager().findFragmentByTag("0").getView();
        BrowseJobsTest.awaitShown(home, "五常大米 5kg");
        UserTaps.tap(home, "更多"); // the home's first section, 今日有折
        // Under Robolectric the tap only records the intent, and opening that intent builds the
        // discount screen.
        Activity discount = MeJobsTest.open(Shadows.shadowOf(main).getNextStartedActivity());
        assertEquals(TodayDiscountActivity.class, discount.getClass());
        await(discount, "林记特产店");
        android.support.v7.widget.RecyclerView stores = discount.findViewById(R.id.rv_today_discount);
        // Scrolling to the last row makes the later stores bind, so their names can be found.
        stores.scrollToPosition(stores.getAdapter().getItemCount() - 1);
        await(discount, "周记土特产");
        await(discount, "便民超市");
        assertNull(find(discount.getWindow().getDecorView(), "乐购商城")); // no discounted goods
        View milk = await(discount, "纯牛奶 250ml×12");
        View item = milk;
        // Climbs from the matched label to the nearest clickable ancestor, stopping at the
        // RecyclerView's direct child, so the tap reaches the row's click handler.
        while (!(item.getParent() instanceof android.support.v7.widget.RecyclerView) && !item.isClickable()) {
            item = (View) item.getParent();
        }
        UserTaps.tap(item);
        // Compares the class name of the activity that the discount screen started.
        assertEquals(GoodDetailActivity.class.getName(), MeJobsTest.next(discount));
    }

    @Test
    public void job59_popularRecommendationSalesAndStores() throws Exception {
        // This screen has no start method used here, so it is opened from an intent.
        Activity popular = byIntent(PopularRecommendActivity.class);
        await(popular, "林记特产店");                       // good stores, with their best sellers
        ((ViewPager) popular.findViewById(R.id.rv_page)).setCurrentItem(1);
        ((in.srain.cube.views.ptr.PtrFrameLayout) popular.findViewById(R.id.ptr)).autoRefresh();
        await(popular, BrowseJobsTest.bestSeller(server)); // the all-day sale, best seller first
    }

    @Test
    public void job60_olderSpecialRecommendPages() throws Exception {
        // Each older screen is started through its own static startActivity. The wanted row may
        // sit on a later page, hence awaitInList.
        Activity goods = started(SpecialGoodRcommendActivity::startActivity);
        awaitInList(goods, R.id.rv_classify_list, "纯牛奶 250ml×12");
        Activity popular = started(SpecialPopularRcommendActivity::startActivity);
        awaitInList(popular, R.id.rv_classify_list, "手工牛轧糖");
        // The stores screen's start method takes a second argument, given as "0".
        Activity stores = started(from -> SpecialRcommendActivity.startActivity(from, "0"));
        awaitInList(stores, R.id.rv_classify_list, "周记土特产");
        // The second search runs on the same screen, so the walk restarts at row 0 over every page
        // loaded so far.
        awaitInList(stores, R.id.rv_classify_list, "产地直发");
    }
}
