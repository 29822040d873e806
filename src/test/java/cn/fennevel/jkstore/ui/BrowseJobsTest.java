/*
 * Runs the browsing paths of the app under Robolectric against a ShopServer started fresh for each
 * test. Each test either launches from the start screen or builds one activity directly from an
 * intent. Before each test, MainActivity's static splash and new-user flags are set off and
 * ButterKnife's static click gate is reopened, since static state outlives a test. The static
 * helpers wait for texts, tap a text or the row holding it, and read the next started activity
 * from Robolectric's shadow. Each tap is then checked by the class it starts or by the server's
 * state tables.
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
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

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

import java.time.Duration;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.ui.main.MainActivity;
import cn.fennevel.jkstore.util.PreferencesUtils;
import cn.fennevel.jkstore.widget.MyFragmentTabHost;
import shopserver.ShopServer;

/** The browsing jobs of issue 9, each run from where the app starts it, against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {
    /**
     * Started anew before each test and stopped after it; tests read and seed its tables through
     * state().
     */
    ShopServer server;

    @Before
    public void startShopServer() throws Exception {
        server = ShopStandIn.start();
        // These flags are static, so they are set again before every test rather than left as an
        // earlier test may have left them.
        MainActivity.isShowNewGuest = false;
        MainActivity.isShowSplashFragment = false;
        clicksEnabled();
    }

    /** ButterKnife lets one click through per frame and re-enables clicks by a post: not left over from a test before */
    static void clicksEnabled() throws Exception {
        // The flag is private and static, so it is reached by reflection, and setBoolean takes
        // null as its target.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopShopServer() {
        ShopStandIn.stop(server);
    }

    // ---- helpers shared with BrowseRulesTest

    /** the icons of the other labels and link types, beside the seed's (which fit one row) */
    static final String MORE_ICONS = "[{\"name\": \"进口商品\", \"imageUrl\": \"img/icon10.png\", \"linkType\": 4, \"labelName\": \"lableName5\"}, {\"name\": \"热销市场\", \"imageUrl\": \"img/icon11.png\", \"linkType\": 4, \"labelName\": \"lableName6\"}, {\"name\": \"安全药事\", \"imageUrl\": \"img/icon12.png\", \"linkType\": 4, \"labelName\": \"lableName7\"}, {\"name\": \"热销特产\", \"imageUrl\": \"img/icon13.png\", \"linkType\": 4, \"labelName\": \"lableName9\"}, {\"name\": \"地方特色\", \"imageUrl\": \"img/icon14.png\", \"linkType\": 4, \"labelName\": \"lableName10\"}, {\"name\": \"龙井茶庄\", \"imageUrl\": \"img/icon15.png\", \"linkType\": 1, \"linkObject\": \"10\"}, {\"name\": \"红肠直达\", \"imageUrl\": \"img/icon16.png\", \"linkType\": 2, \"linkObject\": \"12\"}, {\"name\": \"活动说明\", \"imageUrl\": \"img/icon17.png\", \"linkType\": 3, \"linkObject\": \"https://shop.example/web/notice.html\"}]";

    /** the home's icon grid with every label (lableName5-10) and the link types 1-3 */
    /** the name of the good with the most sales in the stand-in */
    static String bestSeller(ShopServer server) {
        // Only a strictly greater buyCount replaces best, so among equal counts the first good in
        // the table wins. On an empty goods table best stays null and getString throws. The name
        // is read from the server so the tapped text follows the seeded data.
        com.alibaba.fastjson.JSONObject best = null;
        for (Object good : server.state().table("goods")) {
            if (best == null || ((com.alibaba.fastjson.JSONObject) good).getIntValue("buyCount") > best.getIntValue("buyCount")) {
                best = (com.alibaba.fastjson.JSONObject) good;
            }
        }
        return best.getString("goodsName");
    }

    static void allIcons(ShopServer server) {
        // Appends to the seeded rows, and every caller does this before launch, before the home
        // page fetches its icons.
        server.state().table("homeIcons").addAll(com.alibaba.fastjson.JSON.parseArray(MORE_ICONS));
    }

    /** the launcher -> splash -> main; with the guide already seen unless firstStart */
    static MainActivity launch(boolean firstStart) {
        if (!firstStart) {
            // The version code read from Config is a string parsed into the int this preference
            // holds; a value that is not a number throws NumberFormatException.
            PreferencesUtils.putInt(RuntimeEnvironment.getApplication(), "AppVersionCode",
                    Integer.parseInt(cn.fennevel.jkstore.Config.getVersionCode(RuntimeEnvironment.getApplication())));
        }
        return StoreStartTest.launch();
    }

    static void idle(long millis) {
        // Advances the main looper's clock by millis and runs whatever falls due, so delayed posts
        // such as ButterKnife's click re-enable run.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** waits until the texts show (on failure: tells what shows) */
    static void awaitShown(View root, String... texts) throws InterruptedException {
        try {
            // A poll is true only when every text is found; one missing text makes the whole poll
            // false.
            ShopStandIn.await(() -> {
                for (String text : texts) {
                    if (UserTaps.find(root, text) == null) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            // Rethrows with the texts sought and every text on screen, gathered by UserTaps.texts,
            // in place of a bare timeout.
            throw new AssertionError(java.util.Arrays.toString(texts) + " not shown; shown: " + UserTaps.texts(root, new StringBuilder()));
        }
    }

    /** waits until the text shows, then taps it (or the row holding it), scrolled on screen */
    static void tap(View root, String text) throws InterruptedException {
        awaitShown(root, text);
        View view = UserTaps.scrollTo(root, text);
        // A text inside a row usually has no listener of its own, so the climb stops at the
        // nearest ancestor that has one. If none has one, it stops at the root view, which is then
        // tapped.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        UserTaps.tap(view);
        // Gives the tap's posted work 100 ms of looper time before the caller checks the result.
        idle(100);
    }

    static String nextStarted(Activity activity) {
        // Takes the next intent from the shadow's queue, so each call sees a later start, and
        // gives null once none is left.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        // Fails unless the next start targets type, then builds that activity from the same intent
        // through setup(), so it gets the extras the app put in.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static View content(Activity activity) {
        // The decor view is searched, so texts in the title bar are found as well as the content.
        return activity.getWindow().getDecorView();
    }

    // ---- job 1: splash and the first-run guide

    @Test
    public void job1_firstStartShowsTheGuideUntilItsGoButton() throws Exception {
        // With no stored version code, the guide fragment is added under the tag "guideFragment".
        MainActivity main = launch(true);
        Fragment guide = main.getSupportFragmentManager().findFragmentByTag("guideFragment");
        assertNotNull(guide);
        android.support.v4.view.ViewPager pager = guide.getView().findViewById(R.id.new_vp);
        // Jumps straight to the third page without animation, where the go button is meant to
        // show.
        pager.setCurrentItem(2, false);
        idle(100);
        View go = null;
        // Each page has its own go_app_btn, and the loop keeps the last visible one. If none is
        // visible, go stays null and the tap below fails.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.go_app_btn);
            if (button.getVisibility() == View.VISIBLE) {
                go = button;
            }
        }
        UserTaps.tap(go);
        // Two seconds of looper time let the guide's removal run before the checks.
        Shadows.shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("guideFragment"));
        // Leaving through the button also stores false under IsShowGuide.
        assertFalse(PreferencesUtils.getBoolean(main, "IsShowGuide"));
    }

    // ---- job 2: the launch activity popup, a tap opens the web page

    @Test
    public void job2_launchPopupPlaysTheActivityAndOpensItsPage() throws Exception {
        server.state().table("newUserCoupons").clear(); // no coupon popup over it
        MainActivity main = launch(false);
        // latestPopup is read afresh on each poll, since the popup may not exist yet when polling
        // starts.
        ShopStandIn.await(() -> latestPopup() != null && latestPopup().isShowing()
                && latestPopup().getContentView().findViewById(R.id.lav) != null
                && latestPopup().getContentView().findViewById(R.id.lav).getHeight() > 0); // its animation loaded and shows
        UserTaps.tap(latestPopup().getContentView().findViewById(R.id.lav));
        Intent web = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(cn.fennevel.jkstore.ui.webload.WebLoadActivity.class.getName(), web.getComponent().getClassName());
        // The tapped popup passes its page address to WebLoadActivity in the "url" extra.
        assertEquals("https://shop.example/mobile/active.php?id=1", web.getStringExtra("url"));
    }

    static PopupWindow latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    // ---- job 3: the new-user coupon popup and the claim

    @Test
    public void job3_newUserClaimsTheCouponsOfThePopup() throws Exception {
        server.state().table("activeAlerts").clear(); // no launch popup over it
        ShopStandIn.logIn("13800000002", "jk654321");
        MainActivity main = launch(false);
        ShopStandIn.await(() -> latestPopup() != null && latestPopup().isShowing()
                && latestPopup().getContentView().findViewById(R.id.tv_receive) != null);
        PopupWindow pop = latestPopup();
        UserTaps.tap(pop.getContentView().findViewById(R.id.tv_receive));
        // Waits for the success toast, which comes only after the claim has gone to the server,
        // before the popup and the table are checked.
        ShopStandIn.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pop.isShowing());
        // Counts userCoupons rows whose userID is "2"; three are expected after one claim.
        int held = 0;
        for (Object row : server.state().table("userCoupons")) {
            if ("2".equals(((com.alibaba.fastjson.JSONObject) row).getString("userID"))) {
                held++;
            }
        }
        assertEquals(3, held);
    }

    // ---- job 4: tabs, double back to leave, double tap on home scrolls up

    @Test
    public void job4_backGoesHomeThenTwiceLeavesAndADoubleTapScrollsUp() throws Exception {
        MainActivity main = launch(false);
        MyFragmentTabHost tabs = main.findViewById(R.id.tab_layout);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("0");
        awaitShown(home.getView(), "五常大米 5kg");
        RecyclerView list = home.getView().findViewById(R.id.rv_home);
        // Scrolls to the last item so the double tap on the home tab has a distance to bring back.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(100);
        // Two taps on the already current home tab in a row act as the double tap that scrolls the
        // list back to position 0.
        UserTaps.tap(tabs.getTabWidget().getChildTabViewAt(0));
        UserTaps.tap(tabs.getTabWidget().getChildTabViewAt(0));
        idle(100);
        assertEquals(0, ((android.support.v7.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        UserTaps.tap(tabs.getTabWidget().getChildTabViewAt(2));
        idle(100);
        assertEquals(2, tabs.getCurrentTab());
        // The same down event is sent three times. The first, from tab 2, returns to home; the
        // second only shows the leave warning; the third moves the task to back.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(0, tabs.getCurrentTab());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        idle(100);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(Shadows.shadowOf(main).isTaskMovedToBack());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(Shadows.shadowOf(main).isTaskMovedToBack());
    }

    // ---- jobs 13 / 13a: the home page, its icon grid and activity images

    @Test
    public void job13_homeIconsAndActivityImagesOpenTheirScreens() throws Exception {
        allIcons(server);
        MainActivity main = launch(false);
        View home = main.getSupportFragmentManager().findFragmentByTag("0").getView();
        // Each pair is an icon text and its activity under cn.fennevel.jkstore.ui. The last three
        // come from MORE_ICONS by link type: 龙井茶庄 with linkType 1 opens the store, 红肠直达 with 2 the
        // good, and 活动说明 with 3 the web page.
        String[][] icons = {{"知名特产", "homepage.secondpage.classify.SpecialGoodRcommendActivity2"},
                {"平台公告", "homepage.secondpage.platformnotice.PlatFormNoticeActivity"},
                {"进口商品", "homepage.secondpage.classify.importedgoods.ImportedGoodsActivity"},
                {"地方特色", "localspecial.LocalSpecialActivity"},
                {"龙井茶庄", "storedetail.StoreDetailActivity"},
                {"红肠直达", "goodstore.GoodDetailActivity"},
                {"活动说明", "webload.WebLoadActivity"}};
        for (String[] icon : icons) {
            tap(home, icon[0]);
            // The icon text is the assertion message, so a failure names the icon that started the
            // wrong screen.
            assertEquals(icon[0], "cn.fennevel.jkstore.ui." + icon[1], nextStarted(main));
        }
        tap(home, "自营商城");
        // This icon opens an activity of another package, so its name is written out in full.
        assertEquals("cn.fennevel.supportselflib.ui.selfhome.SelfHomeActivity", nextStarted(main));
        UserTaps.tap(home.findViewById(R.id.iv_active0));
        assertEquals("cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity", nextStarted(main));
    }

    // ---- job 14: specialty goods by area

    @Test
    public void job14_famousSpecialtiesByProvince() throws Exception {
        MainActivity main = launch(false);
        tap(main.getSupportFragmentManager().findFragmentByTag("0").getView(), "知名特产");
        Activity page = open(main, cn.fennevel.jkstore.ui.homepage.secondpage.classify.SpecialGoodRcommendActivity2.class);
        // Both provinces' goods show before a filter, while 杭州藕粉 does not.
        awaitShown(content(page), "哈尔滨红肠 1kg", "西湖龙井 250g");
        assertNull(UserTaps.find(content(page), "杭州藕粉 500g"));
        UserTaps.tap(page.findViewById(R.id.ll_area));
        tap(content(page), "浙江");
        // The province filter is judged by what goes: the Harbin sausage disappears after 浙江 is
        // picked, while the Longjing tea stays.
        ShopStandIn.await(() -> UserTaps.find(content(page), "哈尔滨红肠 1kg") == null);
        assertNotNull(UserTaps.find(content(page), "西湖龙井 250g"));
        UserTaps.tap(page.findViewById(R.id.ll_classify));
        assertEquals(cn.fennevel.jkstore.ui.classifyone.ClassifyOneActivity.class.getName(), nextStarted(page));
    }

    // ---- job 15: imported goods and their categories

    @Test
    public void job15_importedGoodsByCategory() throws Exception {
        allIcons(server);
        MainActivity main = launch(false);
        tap(main.getSupportFragmentManager().findFragmentByTag("0").getView(), "进口商品");
        Activity page = open(main, cn.fennevel.jkstore.ui.homepage.secondpage.classify.importedgoods.ImportedGoodsActivity.class);
        awaitShown(content(page), "法国红酒 750ml", "澳洲奶粉 900g");
        UserTaps.tap(page.findViewById(R.id.ll_area));
        tap(content(page), "母婴食品");
        // As on the specialty page, the category filter is judged by the French wine disappearing
        // while the Japanese biscuits remain.
        ShopStandIn.await(() -> UserTaps.find(content(page), "法国红酒 750ml") == null);
        assertNotNull(UserTaps.find(content(page), "日本饼干礼盒"));
    }

    // ---- job 16: local specialty, from the location and from the city list

    /** the home's 地方特色 icon opens the local specialty */
    private cn.fennevel.jkstore.ui.localspecial.LocalSpecialActivity openLocalSpecialty() throws Exception {
        // 地方特色 is among the added icons, so allIcons must run before the launch for the icon to
        // exist.
        allIcons(server);
        MainActivity main = launch(false);
        tap(main.getSupportFragmentManager().findFragmentByTag("0").getView(), "地方特色");
        return open(main, cn.fennevel.jkstore.ui.localspecial.LocalSpecialActivity.class);
    }

    @Test
    public void job16_localSpecialtyOfTheLocatedCityThenAnotherCity() throws Exception {
        cn.fennevel.jkstore.ui.localspecial.LocalSpecialActivity page = openLocalSpecialty();
        // The fix is handed straight to the activity's onLocationChanged, so no location service
        // runs. The Hangzhou city and ad code pick that city's goods.
        com.amap.api.location.AMapLocation location = new com.amap.api.location.AMapLocation("gps");
        location.setErrorCode(0);
        location.setProvince("浙江省");
        location.setCity("杭州市");
        location.setAdCode("330100");
        location.setAddress("浙江省杭州市西湖区");
        page.onLocationChanged(location);
        awaitShown(content(page), "杭州藕粉 500g");
        assertNull(UserTaps.find(content(page), "哈尔滨红肠 1kg"));
        UserTaps.tap(page.findViewById(R.id.ll_area));
        // Half a second lets the area list open before a city in it is tapped.
        idle(500);
        tap(content(page), "哈尔滨市");
        awaitShown(content(page), "哈尔滨红肠 1kg");
    }

    @Test
    public void job16_refusedLocationOffersTheAreaList() throws Exception {
        cn.fennevel.jkstore.ui.localspecial.LocalSpecialActivity page = openLocalSpecialty();
        // Reads the permissions the activity asked for and answers every one of them with a
        // denial, passing back the request code 110.
        String[] asked = Shadows.shadowOf(page).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(android.Manifest.permission.ACCESS_FINE_LOCATION));
        int[] refused = new int[asked.length];
        java.util.Arrays.fill(refused, android.content.pm.PackageManager.PERMISSION_DENIED);
        page.onRequestPermissionsResult(110, asked, refused);
        android.app.Dialog refusal = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(UserTaps.find(refusal.getWindow().getDecorView(), "无法获取定位权限，请去设置中开启"));
        // The refusal dialog offers choosing a place by hand, which opens the same area list as in
        // the located case.
        UserTaps.tap(refusal.getWindow().getDecorView(), "自己手动定位");
        idle(500);
        tap(content(page), "哈尔滨市");
        awaitShown(content(page), "哈尔滨红肠 1kg");
    }

    // ---- job 17: platform notices, a notice's text, its share

    @Test
    public void job17_noticesNewestFirstWithTheirTextAndShare() throws Exception {
        MainActivity main = launch(false);
        tap(main.getSupportFragmentManager().findFragmentByTag("0").getView(), "平台公告");
        Activity list = open(main, cn.fennevel.jkstore.ui.homepage.secondpage.platformnotice.PlatFormNoticeActivity.class);
        tap(content(list), "地方特产馆上线");
        Activity detail = open(list, cn.fennevel.jkstore.ui.homepage.secondpage.platformnotice.noticedetail.NoticeDetailActivity.class);
        ShopStandIn.await(() -> ((TextView) detail.findViewById(R.id.tv_content)).getText().toString().contains("地方特产馆已经上线"));
        // Storage permissions are granted first so the share tap goes on to the share board.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        UserTaps.tap(detail.findViewById(R.id.tv_share));
        idle(100);
        android.app.AlertDialog board = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        // Picks the board's first entry; a toast starting with 分享失败 is expected afterwards.
        Shadows.shadowOf(board).clickOnItem(0);
        idle(100);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败"));
    }

    // ---- job 18: the three static info pages

    @Test
    public void job18_staticInfoPagesShowTheirPicture() throws Exception {
        allIcons(server);
        MainActivity main = launch(false);
        View home = main.getSupportFragmentManager().findFragmentByTag("0").getView();
        Class<?>[] pages = {cn.fennevel.jkstore.ui.homepage.secondpage.hotmarket.HotMarketActivity.class,
                cn.fennevel.jkstore.ui.homepage.secondpage.safemedicine.SafeMedicineActivity.class,
                cn.fennevel.jkstore.ui.homepage.secondpage.hotspecial.HotSpecialActivity.class};
        String[] icons = {"热销市场", "安全药事", "热销特产"};
        // Each page is opened from the same home view, and its back arrow finishes it, so the next
        // icon is tapped from home again.
        for (int i = 0; i < 3; i++) {
            tap(home, icons[i]);
            // The array holds Class<?>, so the cast to Class<Activity> is needed to call open and
            // cannot be checked.
            @SuppressWarnings("unchecked")
            Activity page = open(main, (Class<Activity>) pages[i]);
            assertNotNull(icons[i], ((android.widget.ImageView) page.findViewById(R.id.img)).getDrawable());
            UserTaps.tap(page.findViewById(R.id.iv_title_back));
            assertTrue(icons[i], page.isFinishing());
        }
    }

    // ---- job 19: the category tab by brand, an item opens the list or the good

    @Test
    public void job19_categoryTabOpensTheFilteredListOrTheGood() throws Exception {
        MainActivity main = launch(false);
        MyFragmentTabHost tabs = main.findViewById(R.id.tab_layout);
        UserTaps.tap(tabs.getTabWidget().getChildTabViewAt(1));
        idle(100);
        View tab = main.getSupportFragmentManager().findFragmentByTag("1").getView();
        // the letter bar beside the brands: a touch finds no brand initial and leaves the list as it is
        View letters = UserTaps.onScreen(tab.findViewById(R.id.mlv));
        // The coordinates are relative to the bar: its middle across and a third of the way down.
        letters.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN,
                letters.getWidth() / 2f, letters.getHeight() / 3f, 0));
        ShadowLooper.idleMainLooper();
        tap(tab, "名茶干货");
        Intent list = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(cn.fennevel.jkstore.ui.screengood.ScreenGoodActivity.class.getName(), list.getComponent().getClassName());
        // The list is built from the started intent, so its filter extras decide what loads. 杭州藕粉
        // being absent shows the filter held.
        Activity screen = Robolectric.buildActivity(cn.fennevel.jkstore.ui.screengood.ScreenGoodActivity.class, list).setup().get();
        awaitShown(content(screen), "东北木耳 250g");
        assertNull(UserTaps.find(content(screen), "杭州藕粉 500g"));
        tap(tab, "爆款推荐");
        // The best seller is tapped by the name bestSeller finds from the goods table, and it must
        // open the good's detail screen.
        tap(tab, bestSeller(server));
        Intent good = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity.class.getName(), good.getComponent().getClassName());
    }

    @Test
    public void job19_byProvinceFromTheSpecialtyPage() throws Exception {
        // Built directly with the "type" extra set to "0", under which the page lists provinces.
        Activity page = Robolectric.buildActivity(cn.fennevel.jkstore.ui.classifyone.ClassifyOneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), cn.fennevel.jkstore.ui.classifyone.ClassifyOneActivity.class)
                        .putExtra("type", "0")).setup().get();
        tap(content(page), "黑龙江");
        awaitShown(content(page), "熟食腊味");
        tap(content(page), "熟食腊味");
        Intent list = Shadows.shadowOf(page).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(cn.fennevel.jkstore.ui.screengood.ScreenGoodActivity.class, list).setup().get();
        awaitShown(content(screen), "哈尔滨红肠 1kg");
        assertNull(UserTaps.find(content(screen), "杭州藕粉 500g"));
    }

    // ---- job 20: search goods or stores

    @Test
    public void job20_searchGoodsThenStores() throws Exception {
        server.state().table("newUserCoupons").clear(); // no popups of the start over the type chooser
        server.state().table("activeAlerts").clear();
        MainActivity main = launch(false);
        UserTaps.tap(main.getSupportFragmentManager().findFragmentByTag("0").getView().findViewById(R.id.rl_title));
        Activity search = open(main, cn.fennevel.jkstore.ui.search.SearchActivity.class);
        TextView input = search.findViewById(R.id.et_search);
        input.setText("龙井");
        // onEditorAction with IME_ACTION_SEARCH runs the same handler as the keyboard's search
        // key.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Activity goods = open(search, cn.fennevel.jkstore.ui.screengood.ScreenGoodActivity.class);
        awaitShown(content(goods), "西湖龙井 250g");

        // The type chooser popup switches the search from goods to stores, and the same input
        // field is reused.
        UserTaps.tap(search.findViewById(R.id.choose_type));
        idle(100);
        UserTaps.tap(latestPopup().getContentView().findViewById(R.id.choose_type2)); // the second row: 店铺
        input.setText("特产");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Activity stores = open(search, cn.fennevel.jkstore.ui.search.searchstore.SearchstoreActivity.class);
        tap(content(stores), "北国特产馆");
        Intent store = Shadows.shadowOf(stores).getNextStartedActivity();
        assertEquals(cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        // For 特产 only matching stores are listed, so 西湖龙井茶庄 is absent.
        assertNull(UserTaps.find(content(stores), "西湖龙井茶庄"));
    }

    // ---- jobs 22 / 22a: the subject tab and a topic

    @Test
    public void job22_topicWithItsGoodsStoreLinksPicturesCollectAndShare() throws Exception {
        ShopStandIn.logIn("13800000001", "jk123456");
        MainActivity main = launch(false);
        MyFragmentTabHost tabs = main.findViewById(R.id.tab_layout);
        UserTaps.tap(tabs.getTabWidget().getChildTabViewAt(2));
        idle(100);
        tap(main.getSupportFragmentManager().findFragmentByTag("2").getView(), "一杯好茶的讲究");
        Activity topic = open(main, cn.fennevel.jkstore.ui.subject.projectdetail.ProjectDetailActivity.class);
        awaitShown(content(topic), "西湖龙井茶庄");
        tap(content(topic), "西湖龙井 250g");
        assertEquals(cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity.class.getName(), nextStarted(topic));
        UserTaps.tap(topic.findViewById(R.id.rl_store_info));
        assertEquals(cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity.class.getName(), nextStarted(topic));

        // The size is taken before the tap, so the check holds whatever rows the seed has; the
        // second tap removes the collection and brings the size back.
        int collected = server.state().table("projectCollections").size();
        UserTaps.tap(topic.findViewById(R.id.iv_title_setting));
        ShopStandIn.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(collected + 1, server.state().table("projectCollections").size());
        UserTaps.tap(topic.findViewById(R.id.iv_title_setting));
        ShopStandIn.await(() -> server.state().table("projectCollections").size() == collected);

        // the topic's text: a link opens the web page, a picture the image viewer
        TextView text = topic.findViewById(R.id.tv_project_content);
        // The topic text is Spanned with clickable links and pictures. Clicking every span fires
        // each one, and the checks below expect one web start and the image viewer fragment.
        android.text.Spanned spanned = (android.text.Spanned) text.getText();
        android.text.style.ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), android.text.style.ClickableSpan.class);
        for (android.text.style.ClickableSpan span : spans) {
            span.onClick(text);
        }
        idle(100);
        Intent web = Shadows.shadowOf(topic).getNextStartedActivity();
        assertEquals("https://shop.example/web/notice.html", web.getStringExtra("url"));
        assertNotNull(((android.support.v7.app.AppCompatActivity) topic).getSupportFragmentManager().findFragmentByTag("imageDetail"));

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        UserTaps.tap(topic.findViewById(R.id.iv_title_share));
        idle(100);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- job 53: the in-app web page and its JS bridge

    @Test
    public void job53_webPageAndItsBridge() throws Exception {
        ShopStandIn.logIn("13800000001", "jk123456");
        android.app.Application app = RuntimeEnvironment.getApplication();
        cn.fennevel.jkstore.ui.webload.WebLoadService service =
                Robolectric.buildService(cn.fennevel.jkstore.ui.webload.WebLoadService.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, cn.fennevel.jkstore.ui.webload.WebLoadService.class), service.onBind(null));
        String url = server.domain() + "web/notice.html";
        Activity page = Robolectric.buildActivity(cn.fennevel.jkstore.ui.webload.WebLoadActivity.class,
                new Intent(app, cn.fennevel.jkstore.ui.webload.WebLoadActivity.class).putExtra("url", url)).setup().get();
        idle(100);
        android.webkit.WebView web = findWeb(content(page));
        assertEquals(url, Shadows.shadowOf(web).getLastLoadedUrl());
        // Reads the served page itself to confirm that its script calls toGoodDetail on the
        // bridge.
        String html = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html.contains("fennevel.toGoodDetail('10')"));

        // another site opens outside, not beside the bridge: a link on the page, or the page given
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/");
        // The web view keeps its last loaded address, and a VIEW intent is started for the other
        // site instead.
        assertEquals(url, Shadows.shadowOf(web).getLastLoadedUrl());
        assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(page).getNextStartedActivity().getAction());
        Activity elsewhere = Robolectric.buildActivity(cn.fennevel.jkstore.ui.webload.WebLoadActivity.class,
                new Intent(app, cn.fennevel.jkstore.ui.webload.WebLoadActivity.class).putExtra("url", "https://elsewhere.example/")).setup().get();
        // An off-site address given at start is never loaded into this activity's web view.
        assertNull(Shadows.shadowOf(findWeb(content(elsewhere))).getLastLoadedUrl());

        // the page's calls, as its script makes them
        Object bridge = Shadows.shadowOf(web).getJavascriptInterface("fennevel");
        String info = (String) call(bridge, "getUserInfo");
        // getUserInfo returns JSON whose user_id equals the login token.
        assertEquals(cn.fennevel.jkstore.StartApp.getToken(), com.alibaba.fastjson.JSON.parseObject(info).getString("user_id"));
        call(bridge, "toGoodDetail", "10");
        assertEquals(cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity.class.getName(), nextStarted(page));
        call(bridge, "toStoreDetail", "10");
        assertEquals(cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity.class.getName(), nextStarted(page));
        call(bridge, "toLogin");
        assertEquals(cn.fennevel.jkstore.ui.login.LoginActivity.class.getName(), nextStarted(page));
        call(bridge, "toast", "登录后参加活动");
        assertEquals("登录后参加活动", ShadowToast.getTextOfLatestToast());
        // toHomePage starts MainActivity with the toWhere extra and finishes the web page.
        call(bridge, "toHomePage");
        Intent home = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(100, home.getIntExtra("toWhere", 0));
        assertTrue(page.isFinishing());
    }

    static android.webkit.WebView findWeb(View view) {
        // Depth-first search that returns the first WebView in child order, or null when the tree
        // holds none.
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = findWeb(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Object call(Object bridge, String method, String... args) throws Exception {
        // Matches a method with one String parameter per argument, as the page's script passes
        // them. getDeclaredMethod looks only on the bridge's own class, not its superclasses, and
        // setAccessible lets non-public methods run. The 100 ms idle afterwards lets any start or
        // toast the call posts run before the caller checks.
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        java.lang.reflect.Method m = bridge.getClass().getDeclaredMethod(method, types);
        m.setAccessible(true);
        Object result = m.invoke(bridge, (Object[]) args);
        idle(100);
        return result;
    }

    // ---- job 54: the full-screen image viewer

    @Test
    public void job54_imageViewerOpensAtThePictureAndCloseOnATap() throws Exception {
        MainActivity main = launch(false);
        java.util.ArrayList<cn.fennevel.jkstore.network.domain.ImageFile> images = new java.util.ArrayList<>();
        images.add(new cn.fennevel.jkstore.network.domain.ImageFile(server.domain() + "img/a.png", null));
        images.add(new cn.fennevel.jkstore.network.domain.ImageFile(server.domain() + "img/b.png", null));
        // Opens the viewer at index 1, the second image.
        cn.fennevel.jkstore.ui.imgdetail.ImageDetailFragment.show(main.getSupportFragmentManager(), images, 1);
        idle(100);
        android.support.v4.app.DialogFragment viewer = (android.support.v4.app.DialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("imageDetail");
        assertTrue(viewer.getDialog().isShowing());
        android.support.v4.view.ViewPager pager = viewer.getView().findViewById(R.id.vp_img);
        assertEquals(1, pager.getCurrentItem());
        View current = null; // the page in view
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page in view is the child whose left edge equals the pager's scroll offset; at
            // index 1 that is the second page.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                current = pager.getChildAt(i);
            }
        }
        UserTaps.tap(current);
        idle(100);
        // A tap on the shown picture dismisses the viewer and removes its fragment.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("imageDetail"));
    }

    // ---- job 33 (platform part): the message centre shows the newest notice

    @Test
    public void job33_messageCentreShowsTheNewestPlatformNotice() throws Exception {
        ShopStandIn.logIn("13800000001", "jk123456");
        // Built with no intent, as the message screen needs no extras here; the login above lets
        // it load.
        Activity messages = Robolectric.buildActivity(cn.fennevel.jkstore.ui.message.MessageActivity.class).setup().get();
        awaitShown(content(messages), "地方特产馆上线");
        UserTaps.tap(messages.findViewById(R.id.ll_message_me));
        assertEquals(cn.fennevel.jkstore.ui.homepage.secondpage.platformnotice.PlatFormNoticeActivity.class.getName(), nextStarted(messages));
    }
}
