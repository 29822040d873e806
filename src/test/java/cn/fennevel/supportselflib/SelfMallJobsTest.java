/*
 * Drives the self-run mall end to end under Robolectric: each test starts at the launcher or a
 * search screen, taps views by their shown text and builds each activity the app asked to start
 * from its recorded intent. ShopStandIn.await polls until server-fed goods show. The store field
 * holds the MainActivity controller of the last launchStore, so a later intent can reach that
 * instance. started() consumes the next started intent, so each expected start must be read once,
 * in order. find and top move RecyclerViews, which changes what later lookups see.
 */
package cn.fennevel.supportselflib;

import cn.fennevel.jkstore.testing.UserTaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvorix.utillib.widget.LoopImg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.ui.SplashActivity;
import cn.fennevel.jkstore.ui.capture.CaptureActivity;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.main.MainActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;
import cn.fennevel.jkstore.ui.webload.WebLoadActivity;
import cn.fennevel.jkstore.widget.MyFragmentTabHost;
import cn.fennevel.supportselflib.greendao.SearchHistoryBeanDao;
import cn.fennevel.supportselflib.greendao.SpsfGreenDaoManager;
import cn.fennevel.supportselflib.network.domain.SearchHistoryBean;
import cn.fennevel.supportselflib.ui.selfclassify.SelfClassifyActivity;
import cn.fennevel.supportselflib.ui.selfhome.SelfHomeActivity;
import cn.fennevel.supportselflib.ui.selfsecondpage.SelfSecondPageActivity;
import cn.fennevel.supportselflib.ui.selfsecondpage.selfallspecial.SelfAllSpecialFragment;
import cn.fennevel.supportselflib.ui.selfsecondpage.selfimportedgoods.SelfImportedGoodsFragment;
import cn.fennevel.supportselflib.ui.selfsecondpage.selflocalspecial.SelfLocalSpecialFragment;
import cn.fennevel.supportselflib.ui.selfsecondpage.selftodaydiscount.SelfTodayDiscountFragment;
import cn.fennevel.supportselflib.ui.spsfsearch.SelfSearchActivity;
import cn.fennevel.supportselflib.ui.spsfsearch.spsfsearchresult.SpsfSearchResultActivity;
import shopserver.ShopServer;

/** The self-run mall's jobs (63-66), reached from the store's start through the home icon and router 200. */
@RunWith(RobolectricTestRunner.class)
public class SelfMallJobsTest {
    private ShopServer server;

    @Before
    public void startShopServer() throws Exception {
        server = ShopStandIn.start();
    }

    @After
    public void stopShopServer() {
        ShopStandIn.stop(server);
    }

    // ---- how a user gets around

    /** the store's main screen of the last launchStore() */
    static ActivityController<MainActivity> store;

    /** the store from its launcher (as StoreStartTest.launch) */
    static MainActivity launchStore() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        // The controller is kept, not just the activity, so job64 can later hand the cart intent
        // to this same instance through newIntent.
        store = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = store.get();
        Shadows.shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the splash's 2 s
        return main;
    }

    /** the mall's home: the store's home icon "自营商城" (lableName16 → router 200) */
    static SelfHomeActivity openMall() throws Exception {
        MainActivity main = launchStore();
        // The icon's label is tapped, and tap climbs from it to the ancestor that carries the
        // click listener.
        tap(main, "自营商城");
        SelfHomeActivity home = (SelfHomeActivity) open(SelfHomeActivity.class);
        // find may scroll the home list to reach this product, so later header taps first call
        // top.
        ShopStandIn.await(() -> find(home.getWindow().getDecorView(), "五常稻花香米 10kg") != null);
        return home;
    }

    /** the activity the last tap started, built and shown as the system would */
    static Activity open(Class<? extends Activity> expected) {
        // started both checks the class and removes the intent, so opening twice for one tap fails
        // with nothing started.
        Intent intent = started(expected);
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** the next started activity, which must be of the class */
    static Intent started(Class<? extends Activity> expected) {
        Application app = RuntimeEnvironment.getApplication();
        // Read from the application's shadow, so starts from any built activity are seen; each
        // call removes the intent it returns.
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** taps the view showing the text (or the nearest clickable parent), scrolling lists to it */
    static void tap(Activity activity, String text) throws InterruptedException {
        // A one-element array lets the await lambda, which can only capture effectively final
        // locals, hand the found view back out.
        View[] view = new View[1];
        ShopStandIn.await(() -> (view[0] = find(activity.getWindow().getDecorView(), text)) != null);
        View clickable = view[0];
        // Climbs until a view has a click listener or its parent is not a View; with no listener
        // on the way, the topmost view is tapped.
        while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        UserTaps.tap(clickable);
        // Runs what the click queued on the main looper, such as a start or a fragment change,
        // before the caller checks it.
        ShadowLooper.idleMainLooper();
    }

    /** the shown view with the text; lists are scrolled through to find it */
    static View find(View root, String text) {
        // First looks at what is laid out now; the lists are scrolled only on a miss.
        View found = UserTaps.findContaining(root, text);
        if (found == null) {
            for (RecyclerView list : lists(root, new java.util.ArrayList<>())) {
                // Each shown list is scrolled from position 0 one item at a time, with the looper
                // idled so new rows bind, until the text appears or the items run out. A list with
                // no adapter is skipped, and a matching list stays at the position where the text
                // came into view.
                for (int i = 0; found == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                    list.scrollToPosition(i);
                    ShadowLooper.idleMainLooper();
                    found = UserTaps.findContaining(root, text);
                }
                // Stops at the first list that yields the text, so later lists keep their scroll
                // positions.
                if (found != null) {
                    break;
                }
            }
        }
        return found;
    }

    /** scrolls the lists back to their tops (list headers come back into view) */
    static void top(Activity activity) {
        // lists() adds only shown RecyclerViews, so lists inside hidden pages keep their
        // positions.
        for (RecyclerView list : lists(activity.getWindow().getDecorView(), new java.util.ArrayList<>())) {
            list.scrollToPosition(0);
        }
        ShadowLooper.idleMainLooper();
    }

    /** the shown fragment of the class (a tab of the second page) */
    static View tab(AppCompatActivity activity, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of that type in getFragments order; a
        // fragment whose view is not created yet gives null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }


    /** the page of the pager in view (under its middle) */
    static View inView(ViewPager pager) {
        // middle is the pager's horizontal centre in scrolled content coordinates; pages sit side
        // by side, so the page spanning it is in view. For example, width 1080 and scrollX 2160
        // give 2700, which falls in a page laid out at 2160..3240.
        int middle = pager.getScrollX() + pager.getWidth() / 2;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() <= middle && middle < page.getRight()) {
                return page;
            }
        }
        return null;
    }

    /**
     * Collects shown RecyclerViews depth-first. The walk also descends under hidden views, but
     * isShown is false for their descendants, so none of those are added.
     */
    private static java.util.List<RecyclerView> lists(View view, java.util.List<RecyclerView> into) {
        if (view instanceof RecyclerView && view.isShown()) {
            into.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    // ---- the jobs

    @Test
    public void job63MallHomeShowsBannerIconsAndGroupsAndOpensScanAndSearch() throws Exception {
        SelfHomeActivity home = openMall();
        View root = home.getWindow().getDecorView();
        // Each find may scroll the home list further to reach the next group or product.
        for (String shown : new String[]{"本地特产", "全部分类", "今日特惠", "旗舰店", "热门商品", "进口商品", "全国特产",
                "澳洲进口牛排 1kg", "西湖龙井 250g"}) {
            assertNotNull(shown, find(root, shown));
        }
        // Scrolls back so the scan icon and title bar in the list header are laid out before they
        // are tapped.
        top(home);
        UserTaps.tap(home.findViewById(R.id.spsf_iv_scan));
        // The scan start is consumed here, so the next check sees only the intent from the title
        // tap.
        started(CaptureActivity.class);
        UserTaps.tap(home.findViewById(R.id.rl_title));
        started(SelfSearchActivity.class);
    }

    @Test
    public void job64SecondPageTabsLocalSpecialtyByCityDiscountImportedAndCart() throws Exception {
        // Granted at the application level before openMall, so the second page finds these
        // permissions already held when it checks them.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SelfHomeActivity home = openMall();
        tap(home, "本地特产");
        SelfSecondPageActivity second = (SelfSecondPageActivity) open(SelfSecondPageActivity.class);
        ViewPager pager = second.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount()); // 本地特产, 全国特产, 进口商品, 今日特惠
        assertEquals("本地特产", pager.getAdapter().getPageTitle(pager.getCurrentItem()));

        // no location here (the location service is out of reach): the whole country's specialties
        View local = tab(second, SelfLocalSpecialFragment.class);
        // Goods from two different provinces must both show, proving the list is not narrowed to
        // one province.
        ShopStandIn.await(() -> find(local, "东北松子 500g") != null && find(local, "西湖龙井 250g") != null);
        assertEquals("定位失败，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(find(local, "澳洲进口牛排 1kg"));
        // the city picker: 浙江 → that province's specialties
        UserTaps.tap(local.findViewById(R.id.spsf_switch_city));
        ShadowLooper.idleMainLooper();
        tap(second, "浙江");
        // Waiting for the other province's product to disappear shows the list has reloaded before
        // its new content is checked.
        ShopStandIn.await(() -> find(local, "东北松子 500g") == null);
        assertNotNull(find(local, "西湖龙井 250g"));
        assertNotNull(find(local, "金华火腿 1kg"));
        assertEquals("浙江", ((TextView) local.findViewById(R.id.spsf_city)).getText().toString());

        // Only this switch is followed by one second of UserTaps.frames; the later switches rely
        // on the polling in await.
        pager.setCurrentItem(1);
        UserTaps.frames(second, Duration.ofSeconds(1));
        View all = tab(second, SelfAllSpecialFragment.class);
        ShopStandIn.await(() -> find(all, "北京果脯礼盒") != null && find(all, "茶叶") != null);
        assertNull(find(all, "澳洲进口牛排 1kg"));
        tap(second, "茶叶"); // a category of the tab
        ShopStandIn.await(() -> find(all, "北京果脯礼盒") == null);
        assertNotNull(find(all, "西湖龙井 250g"));
        pager.setCurrentItem(2);
        View imported = tab(second, SelfImportedGoodsFragment.class);
        ShopStandIn.await(() -> find(imported, "澳洲进口牛排 1kg") != null);
        assertNull(find(imported, "北京果脯礼盒"));
        pager.setCurrentItem(3);
        View discount = tab(second, SelfTodayDiscountFragment.class);
        ShopStandIn.await(() -> find(discount, "智利进口车厘子 2kg") != null);
        assertNotNull(find(discount, "58")); // 东北松子 at today's price
        assertNull(find(discount, "西湖龙井 250g"));

        // the cart: the store's main screen (one task-wide instance) comes back on its cart tab
        UserTaps.tap(second.findViewById(R.id.iv_title_shop_car));
        // The cart icon starts MainActivity; because the manifest gives it single-task launch, the
        // test delivers the intent to the kept store controller instead of building a new
        // activity.
        Intent cart = started(MainActivity.class);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                second.getPackageManager().getActivityInfo(cart.getComponent(), 0).launchMode);
        // newIntent runs onNewIntent on the MainActivity from openMall's launchStore, after which
        // the tab host must be on index 3.
        store.newIntent(cart);
        assertEquals(3, ((MyFragmentTabHost) store.get().findViewById(cn.fennevel.jkstore.R.id.tab_layout)).getCurrentTab());
    }

    @Test
    public void job65CategoriesLabelsThenContentThenGoodsOfTheCategory() throws Exception {
        SelfHomeActivity home = openMall();
        tap(home, "全部分类");
        SelfClassifyActivity classify = (SelfClassifyActivity) open(SelfClassifyActivity.class);
        View root = classify.getWindow().getDecorView();
        // At first only the top-level labels and their content show; "进口水果" appears only after
        // "进口食品" is tapped, which also replaces the "茶叶" entry.
        ShopStandIn.await(() -> find(root, "进口食品") != null && find(root, "茶叶") != null);
        assertNull(find(root, "进口水果"));
        tap(classify, "进口食品");
        ShopStandIn.await(() -> find(root, "进口水果") != null && find(root, "茶叶") == null);
        tap(classify, "进口水果");
        // Tapping a sub-category opens its results, titled with that name.
        SpsfSearchResultActivity result = (SpsfSearchResultActivity) open(SpsfSearchResultActivity.class);
        View list = result.getWindow().getDecorView();
        ShopStandIn.await(() -> find(list, "智利进口车厘子 2kg") != null);
        assertNull(find(list, "澳洲进口牛排 1kg"));
        assertEquals("进口水果", ((TextView) result.findViewById(R.id.tv_title_text)).getText().toString());
    }

    @Test
    public void job66SearchByKeywordShowsTheMallsGoodsAndKeepsTheWord() throws Exception {
        SelfHomeActivity home = openMall();
        tap(home, "搜索自营商品");
        ActivityController<SelfSearchActivity> screen =
                Robolectric.buildActivity(SelfSearchActivity.class, started(SelfSearchActivity.class)).setup();
        search(screen.get(), "进口");
        assertEquals(1, history().count()); // stored at once: the process may end behind the results
        SpsfSearchResultActivity result = (SpsfSearchResultActivity) open(SpsfSearchResultActivity.class);
        View list = result.getWindow().getDecorView();
        ShopStandIn.await(() -> find(list, "澳洲进口牛排 1kg") != null && find(list, "智利进口车厘子 2kg") != null);
        assertNull(find(list, "东北松子 500g"));
        // Tears the search screen down, then reads the table to show that ending the activity
        // neither drops nor duplicates the row.
        screen.pause().stop().destroy();
        List<SearchHistoryBean> kept = history().loadAll();
        assertEquals(1, kept.size());
        assertEquals("进口", kept.get(0).getKeyWord());
        assertEquals(1, kept.get(0).getSearchType());
    }

    /**
     * Reads straight from the app's greenDAO session, so counts are rows in the database, not
     * entries on the screen.
     */
    static SearchHistoryBeanDao history() {
        return SpsfGreenDaoManager.getInstance().getmDaoSession().getSearchHistoryBeanDao();
    }

    /** types the word and presses the keyboard's search key */
    static void search(SelfSearchActivity screen, String word) {
        EditText field = screen.findViewById(R.id.et_search);
        // onEditorAction with IME_ACTION_SEARCH runs the field's editor-action handling as the
        // keyboard's search key would, with no soft keyboard present.
        field.setText(word);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void searchHistoryIsKeptInJkSelfDbMostRecentFirstAtMostTenAndCleared() throws Exception {
        // Opened directly rather than through the mall home, so this test needs no home page data.
        ActivityController<SelfSearchActivity> screen = Robolectric.buildActivity(SelfSearchActivity.class).setup();
        // An empty word only shows a toast; the null next intent proves no results screen was
        // started.
        search(screen.get(), "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Three searches with one repeat leave two rows, most recent first: searching "松子" again
        // moves it ahead of "龙井" instead of adding a row.
        for (String word : new String[]{"松子", "龙井", "松子"}) {
            search(screen.get(), word);
            // Each search starts the results screen with the word in "keyWord", and started
            // removes that intent so the next round reads its own.
            assertEquals(word, started(SpsfSearchResultActivity.class).getStringExtra("keyWord"));
        }
        screen.pause().stop().destroy();
        List<SearchHistoryBean> kept = history().loadAll();
        assertEquals(2, kept.size());
        assertEquals("松子", kept.get(0).getKeyWord());
        assertEquals("龙井", kept.get(1).getKeyWord());

        // A fresh screen lists the kept words, so "龙井" can be tapped as a history entry to open
        // its results.
        screen = Robolectric.buildActivity(SelfSearchActivity.class).setup();
        tap(screen.get(), "龙井");
        SpsfSearchResultActivity result = (SpsfSearchResultActivity) open(SpsfSearchResultActivity.class);
        ShopStandIn.await(() -> find(result.getWindow().getDecorView(), "西湖龙井 250g") != null);
        // Twelve new words on top of the two already kept make 14 distinct words, of which 10 rows
        // remain, with "词11", the last one searched, first.
        for (int i = 0; i < 12; i++) {
            search(screen.get(), "词" + i);
        }
        screen.pause().stop().destroy();
        kept = history().loadAll();
        assertEquals(10, kept.size());
        assertEquals("词11", kept.get(0).getKeyWord());

        screen = Robolectric.buildActivity(SelfSearchActivity.class).setup();
        assertNotNull(find(screen.get().getWindow().getDecorView(), "词11"));
        // "清空" empties the table at once and removes the entries from the screen; the count after
        // teardown shows that destroy writes nothing back.
        tap(screen.get(), "清空");
        assertEquals(0, history().count());
        assertNull(find(screen.get().getWindow().getDecorView(), "词11"));
        screen.pause().stop().destroy();
        assertEquals(0, history().count());
    }

    @Test
    public void bannerIconsGroupsAndAdvertsJumpBackIntoTheStore() throws Exception {
        SelfHomeActivity home = openMall();
        tap(home, "松子上新"); // icon linkType 2
        // Each tap's start is consumed right away, so the next check reads only its own intent.
        assertEquals("401", started(GoodDetailActivity.class).getStringExtra("goodId"));
        tap(home, "旗舰店"); // icon linkType 1
        assertEquals("400", started(StoreDetailActivity.class).getStringExtra("storeId"));
        tap(home, "自营公告"); // icon linkType 3
        assertEquals("https://shop.example/mobile/self/notice.html",
                started(WebLoadActivity.class).getStringExtra("url"));

        // the banner's pages, each tapped while in view (the banner turns every 3 s): all three banners
        top(home);
        // The banner's ViewPager comes from LoopImg. Up to 12 one-second rounds tap the page under
        // the middle until three distinct target activities are recorded.
        ViewPager banner = ((LoopImg) home.findViewById(R.id.spsf_loop_img)).getViewPager();
        Map<String, String> jumps = new HashMap<>();
        for (int turn = 0; turn < 12 && jumps.size() < 3; turn++) {
            UserTaps.frames(home, Duration.ofSeconds(1));
            UserTaps.tap(inView(banner));
            Intent jump = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Keyed by the target's short class name, with the value of whichever of goodId,
            // storeId or url the intent carries; seeing the same target twice only overwrites its
            // entry.
            jumps.put(jump.getComponent().getShortClassName(), String.valueOf(jump.getExtras().get(
                    jump.hasExtra("goodId") ? "goodId" : jump.hasExtra("storeId") ? "storeId" : "url")));
        }
        assertEquals("401", jumps.get(".ui.goodstore.GoodDetailActivity"));
        assertEquals("400", jumps.get(".ui.storedetail.StoreDetailActivity"));
        assertEquals("https://shop.example/mobile/self/welcome.html", jumps.get(".ui.webload.WebLoadActivity"));
        // Exactly three keys means no banner page led to any other activity.
        assertEquals(3, jumps.size());

        tap(home, "澳洲进口牛排 1kg"); // an item of a group
        assertEquals("406", started(GoodDetailActivity.class).getStringExtra("goodId"));
        View hotTitle = find(home.getWindow().getDecorView(), "热门商品");
        // The advert has no text to find, so it is reached from the "热门商品" title as the first
        // child of R.id.spsf_ll_adv in the title's parent.
        UserTaps.tap(((ViewGroup) ((View) hotTitle.getParent()).findViewById(R.id.spsf_ll_adv)).getChildAt(0));
        assertEquals("402", started(GoodDetailActivity.class).getStringExtra("goodId")); // the group's advert
        tap(home, "查看更多"); // the hot group's "more": its goods by hot id
        SpsfSearchResultActivity hot = (SpsfSearchResultActivity) open(SpsfSearchResultActivity.class);
        ShopStandIn.await(() -> find(hot.getWindow().getDecorView(), "金华火腿 1kg") != null);
        assertEquals("热门商品", ((TextView) hot.findViewById(R.id.tv_title_text)).getText().toString());
    }

    @Test
    public void refusalsAndEmptyResultsReachTheUser() throws Exception {
        // A bare Activity that is only created is enough to call the static start helpers; each
        // helper's intent is then opened as the system would.
        Activity from = Robolectric.buildActivity(Activity.class).create().get();
        SpsfSearchResultActivity.startActivityForHotId(from, "9", "没有的分组");
        SpsfSearchResultActivity refused = (SpsfSearchResultActivity) open(SpsfSearchResultActivity.class);
        // An unknown hot id yields the toast "没有这个分组" and still shows the empty-result text.
        ShopStandIn.await(() -> "没有这个分组".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(find(refused.getWindow().getDecorView(), "未查询到商品"));

        // A keyword with no matching goods shows the empty-result text; no toast is checked here.
        SpsfSearchResultActivity.startActivityForKeyWord(from, "榴莲");
        SpsfSearchResultActivity none = (SpsfSearchResultActivity) open(SpsfSearchResultActivity.class);
        ShopStandIn.await(() -> find(none.getWindow().getDecorView(), "未查询到商品") != null);
    }
}
