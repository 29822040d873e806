/*
 * Tests screens reached from the "me" tab of MainActivity for a logged-in user, each against a
 * ShopServer started before the test. fromMe launches the store, switches to tab 4, taps an entry
 * and builds the screen that entry started through open. open holds the server state's lock during
 * setup, so answers come after the first layout. find, await and texts walk the view tree for
 * exact, shown texts. couponRow reads the coupon adapter, and claimed reads the server's
 * userCoupons table. The static serving field is set before each test here and in JoinAndScanTest,
 * and open and claimed read it.
 */
package cn.fennevel.jkstore.ui;

import cn.fennevel.jkstore.testing.UserTaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.main.MainActivity;
import cn.fennevel.jkstore.ui.personalcenter.collection.goodscoll.similar.SimilarActivity;
import cn.fennevel.jkstore.ui.personalcenter.ownercoupon.CouponDetailActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;
import cn.fennevel.jkstore.widget.MyFragmentTabHost;
import shopserver.ShopServer;

/** "Me" jobs 45, 47, 48, 49, 50: each screen opened from the personal centre of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    /**
     * The server of the running test; its state is locked by open and read by claimed.
     */
    private ShopServer server;

    @Before
    public void startShopServer() throws Exception {
        server = ShopStandIn.start();
        // serving is set before the login and before any screen is built, because open and claimed
        // lock its state.
        MeJobsTest.serving = server;
        ShopStandIn.logIn("13800000300", "jk300300");
    }

    @After
    public void stopShopServer() {
        // ButterKnife's click debouncer is enabled again by a posted task: run it, or the next
        // test's clicks are ignored
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ShopStandIn.stop(server);
    }

    /** the store from its launcher, the "me" tab, a tap on the entry: the screen it opens */
    static Activity fromMe(int entry) {
        // Launches the store the way the launcher does, so the tab host and its fragments exist.
        MainActivity main = StoreStartTest.launch();
        MyFragmentTabHost tabs = main.findViewById(R.id.tab_layout);
        UserTaps.tap(tabs.getTabWidget().getChildTabViewAt(4));
        // Idles so tab 4's fragment is attached and its view exists before it is looked up by tag
        // "4".
        Shadows.shadowOf(main.getMainLooper()).idle();
        UserTaps.tap(main.getSupportFragmentManager().findFragmentByTag("4").getView().findViewById(entry));
        // The entry starts another activity; that intent is built into a screen with the server's
        // answers held back.
        return open(Shadows.shadowOf(main).getNextStartedActivity());
    }

    /** the stand-in of the running test; open() holds its answers back while a screen is set up */
    static ShopServer serving;

    static Activity open(Intent intent) {
        assertNotNull("nothing was opened", intent);
        try {
            // Loads the class named in the intent's component. An intent without a component would
            // fail here with a NullPointerException.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // the answers of the requests sent while the screen is created come after its first
            // layout, as on a device (the stand-in answers faster than a screen is set up)
            synchronized (serving.state()) {
                // The lock is released when the method returns with the screen resumed, and only
                // then can the held answers reach it.
                return Robolectric.buildActivity(screen, intent).setup().get();
            }
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Searches depth first and returns the first TextView whose whole text equals text (not merely
     * contains it) and that is shown. Hidden views with the same text are skipped. Returns null
     * when none matches.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits until find succeeds. On a timeout, it throws again with every text on the screen, the
     * hidden ones marked, so a failure shows what was there instead. Once the wait succeeds it
     * searches again to return the view.
     */
    static View await(Activity activity, String text) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        try {
            ShopStandIn.await(() -> find(root, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; the screen shows " + texts(root, new StringBuilder()), e);
        }
        return find(root, text);
    }

    /**
     * Appends each non-empty TextView text followed by " | ", prefixing "(hidden)" where the view
     * isn't shown, in the order of a depth-first walk.
     */
    static StringBuilder texts(View view, StringBuilder all) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            all.append(view.isShown() ? "" : "(hidden)").append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), all);
            }
        }
        return all;
    }

    /**
     * Returns the class name of the next started activity, its action when the intent names no
     * component, or null when nothing was started. Reading the intent consumes it, so a second
     * call sees the following start.
     */
    static String next(Activity activity) {
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /**
     * Takes the page-th fragment in the fragment manager's list and starts its PtrFrameLayout's
     * refresh. This relies on the list holding the pager's fragments in page order.
     */
    static void pullDown(Activity screen, int page) {
        android.support.v4.app.Fragment fragment = ((android.support.v4.app.FragmentActivity) screen)
                .getSupportFragmentManager().getFragments().get(page);
        ((in.srain.cube.views.ptr.PtrFrameLayout) fragment.getView().findViewById(R.id.swip_to_refresh)).autoRefresh();
    }

    @Test
    public void job45_myCouponsUsableThenExpiredDetailAndUse() throws Exception {
        // item_2 opens my coupons.
        Activity coupons = fromMe(R.id.item_2);
        android.support.v7.widget.RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        View toClaim = couponRow(list, "304");                       // coupon 304, still to claim
        // The adapter position is taken before the tap, because claiming rebinds the row and the
        // view found now may later show another coupon.
        int at = list.getChildAdapterPosition(toClaim);
        UserTaps.tap(find(toClaim, "立即领取"));
        // The test waits for both the server's record of the claim and that position's row showing
        // "立即使用". The row alone could be read before the list is redrawn.
        ShopStandIn.await(() -> claimed("304") && list.findViewHolderForAdapterPosition(at) != null
                && find(list.findViewHolderForAdapterPosition(at).itemView, "立即使用") != null);
        View use = find(couponRow(list, "300"), "立即使用");        // claimed platform coupon 300
        assertNotNull(use);
        // Before the expired link is tapped, no row may show "已失效".
        assertEquals(null, find(coupons.getWindow().getDecorView(), "已失效"));
        UserTaps.tap(use);
        Intent home = Shadows.shadowOf(coupons).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // Tapping the button's parent, the body of the coupon row, opens the coupon's detail
        // instead of the home screen.
        UserTaps.tap(((View) use.getParent()));
        assertEquals(CouponDetailActivity.class.getName(), next(coupons));

        // The link to expired coupons sits at the end of the list, so the test scrolls there
        // before waiting for it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        UserTaps.tap(await(coupons, " | 查看已失效的优惠券"));
        assertNotNull(find(couponRow(list, "301"), "已失效"));   // 7 days, claimed 10 days ago
        assertNotNull(find(couponRow(list, "302"), "已失效"));
        assertNotNull(find(couponRow(list, "303"), "已使用"));
    }

    /** the logged-in user (300) holds the coupon */
    static boolean claimed(String couId) {
        // Locks the server's state so the table isn't read while the server writes it. Only user
        // 300's rows count.
        synchronized (serving.state()) {
            return serving.state().table("userCoupons").stream().anyMatch(row -> "300".equals(((com.alibaba.fastjson.JSONObject) row)
                    .getString("userID")) && couId.equals(((com.alibaba.fastjson.JSONObject) row).getString("couId")));
        }
    }

    /** the shown row of the coupon in my coupons (the other job groups' coupons join the list): scrolled to once listed */
    static View couponRow(android.support.v7.widget.RecyclerView list, String couId) throws InterruptedException {
        // Waits until couId appears in either of the adapter's two groups, maps its (group, index)
        // to a list position through getItemRealPosition, then scrolls there and waits until that
        // position's view is bound and shown. If the id appears more than once, the last match
        // wins, because the loop doesn't stop at the first. A null group is skipped.
        cn.fennevel.jkstore.ui.personalcenter.ownercoupon.OwnerCouponAdapter adapter =
                (cn.fennevel.jkstore.ui.personalcenter.ownercoupon.OwnerCouponAdapter) list.getAdapter();
        // A one-element array lets the lambda keep the position it found.
        int[] at = {-1};
        ShopStandIn.await(() -> {
            for (int group = 0; group < 2; group++) {
                for (int i = 0; adapter.getCouponBeans()[group] != null && i < adapter.getCouponBeans()[group].size(); i++) {
                    if (couId.equals(adapter.getCouponBeans()[group].get(i).getCouId())) {
                        at[0] = adapter.getItemRealPosition(group, i);
                    }
                }
            }
            return at[0] >= 0;
        });
        list.scrollToPosition(at[0]);
        ShopStandIn.await(() -> list.findViewHolderForAdapterPosition(at[0]) != null
                && list.findViewHolderForAdapterPosition(at[0]).itemView.isShown());
        return list.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    @Test
    public void job47_collectionsOfGoodsAndSubjectsAndFindSimilar() throws Exception {
        Activity collection = fromMe(R.id.id_collection);
        await(collection, "一个月内收藏");
        await(collection, "三月内收藏");
        View tea = await(collection, "云南普洱茶 357g");
        ViewGroup row = (ViewGroup) tea.getParent();
        // Climbs from the goods name to the first ancestor holding btn_go, the row's find-similar
        // button.
        while (row.findViewById(R.id.btn_go) == null) {
            row = (ViewGroup) row.getParent();
        }
        UserTaps.tap(row.findViewById(R.id.btn_go));
        Intent similar = Shadows.shadowOf(collection).getNextStartedActivity();
        assertEquals(SimilarActivity.class.getName(), similar.getComponent().getClassName());
        Activity same = open(similar);
        await(same, "金华火腿 1kg");                      // same category 1

        android.support.v7.widget.RecyclerView goods = collection.findViewById(R.id.rv);
        // Scrolling to the last item brings the oldest group, "三月前收藏", into view.
        goods.scrollToPosition(goods.getAdapter().getItemCount() - 1);
        await(collection, "三月前收藏");
        ((ViewPager) collection.findViewById(R.id.vp_view)).setCurrentItem(1);
        await(collection, "云南茶山行");
    }

    @Test
    public void job48_followedStoresInThreeKinds() throws Exception {
        Activity follow = fromMe(R.id.id_follpw);
        View store = await(follow, "周记土特产");
        ViewPager pager = follow.findViewById(R.id.vp_view);
        // Pages 1 and 2 load only when pulled down, so each page is shown and then refreshed.
        pager.setCurrentItem(1);
        pullDown(follow, 1);                              // the other pages fill on their pull-down
        await(follow, "便民超市");
        pager.setCurrentItem(2, false);                   // no slide: only drawn frames move it on
        pullDown(follow, 2);
        View market = await(follow, "乐购商城");
        // The row, the name's parent, carries the click that opens the store.
        UserTaps.tap(((View) market.getParent()));
        assertEquals(StoreDetailActivity.class.getName(), next(follow));
        assertNotNull(store);
    }

    @Test
    public void job49_footprintsByDay() throws Exception {
        Activity footprint = fromMe(R.id.id_footprint);
        // The day header is formatted from the clock of the run, as the screen formats it.
        String today = new java.text.SimpleDateFormat("yyyy年MM月dd日").format(new java.util.Date());
        await(footprint, today);
        await(footprint, "¥88.00");                       // 301, viewed today
        await(footprint, "¥36.00");                       // 303, viewed today
        View tea = await(footprint, "¥168.00");           // 300, two days ago
        View item = tea;
        // Climbs to the list item, which carries the click that opens the good.
        while (!(item.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            item = (View) item.getParent();
        }
        UserTaps.tap(item);
        assertEquals(GoodDetailActivity.class.getName(), next(footprint));
    }

    @Test
    public void job50_inviteFriendsAsksForStorageThenShares() throws Exception {
        // Installs a package named com.tencent.mm so the share board has that app to offer.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Activity invitation = fromMe(R.id.item_3);
        ImageView qr = invitation.findViewById(R.id.iv_invitation_qr);
        ShopStandIn.await(() -> qr.getDrawable() != null);

        UserTaps.tap(invitation.findViewById(R.id.tv_invitation));
        // The tap must first ask for storage permission; the permissions asked are read back from
        // the screen.
        String[] asked = Shadows.shadowOf(invitation).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Grants the permissions and hands the result to the screen as the system would, under
        // request code 110 with two granted results.
        invitation.onRequestPermissionsResult(110, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        AlertDialog board = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(board.isShowing());
        // Picks the board's first item.
        Shadows.shadowOf(board).clickOnItem(0);          // 微信
        Intent send = Shadows.shadowOf(invitation).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.tencent.mm", send.getPackage());
        // A share intent aimed at com.tencent.mm must be sent, the success toast shown, and the
        // invitation screen left open.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(invitation.isFinishing());
    }
}
