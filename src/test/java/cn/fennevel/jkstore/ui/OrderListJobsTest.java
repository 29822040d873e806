/*
 * Robolectric tests that drive the order screen opened from the personal center, its order detail
 * screens and the logistics screens against a ShopServer started fresh for each test, and then
 * read the server's own order rows to check what each tap changed. Every test logs in during setup
 * and stops the server after the main looper is drained. The static helpers build on each other:
 * tab shows one ViewPager page and returns that page fragment's list, row scrolls the list until a
 * row with a given text is attached, and confirm taps a row button and then the confirm button of
 * the dialog it opens. state reads an order's state straight from the server tables, so the checks
 * follow what the server stored and not what the screen shows.
 */
package cn.fennevel.jkstore.ui;

import cn.fennevel.jkstore.testing.UserTaps;

import static cn.fennevel.jkstore.ui.MeJobsTest.await;
import static cn.fennevel.jkstore.ui.MeJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.ui.personalcenter.logistics.LogisticsActivity;
import cn.fennevel.jkstore.ui.personalcenter.logistics.logisticslist.LogisticslistActivity;
import cn.fennevel.jkstore.ui.personalcenter.order.OrderActivity;
import cn.fennevel.jkstore.ui.personalcenter.order.alrsend.AlrSendFragment;
import cn.fennevel.jkstore.ui.personalcenter.order.orderall.OrderAllFragment;
import cn.fennevel.jkstore.ui.personalcenter.order.pendevaluate.PendEvaluateFragment;
import cn.fennevel.jkstore.ui.personalcenter.order.pendpay.PendPayFragment;
import cn.fennevel.jkstore.ui.personalcenter.order.pendsend.PendSendFragment;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.OrderDetailsActivity;
import shopserver.ShopServer;

/**
 * Jobs 38-40: my orders (user 13800000300 has one in every state), the order detail per state and
 * the logistics; then the rules: an order's state after each action and the refused ones.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListJobsTest {
    private ShopServer server;

    @Before
    public void startShopServer() throws Exception {
        // Each test gets its own server, and nothing from an earlier test's orders carries over.
        server = ShopStandIn.start();
        // The same server is put in MeJobsTest's static field, so the helpers borrowed from
        // MeJobsTest reach this test's server.
        MeJobsTest.serving = server;
        ShopStandIn.logIn("13800000300", "jk300300");
    }

    @After
    public void stopShopServer() {
        // Idling first runs any UI work still queued on the main looper before the server goes
        // away.
        ShadowLooper.idleMainLooper();
        ShopStandIn.stop(server);
    }

    String state(String orderId) {
        // The value comes from the server table and not the screen, so a check passes only once
        // the change has really reached the server.
        return server.state().find("orders", "orderId", orderId).getString("state");
    }

    /**
     * The index into this array is the ViewPager page index, so tab(orders, 3) looks for an
     * AlrSendFragment; an index outside 0..4 fails with an array index error.
     */
    static final Class<?>[] TABS = {OrderAllFragment.class, PendPayFragment.class, PendSendFragment.class,
            AlrSendFragment.class, PendEvaluateFragment.class};

    /** the list of the order screen's tab (switched without the slide, which only drawn frames move on) */
    static RecyclerView tab(Activity orders, int tab) {
        ((ViewPager) orders.findViewById(R.id.vp_view)).setCurrentItem(tab, false);
        // Idling lets the pager attach the page's fragment and create its view before the
        // fragments are searched.
        ShadowLooper.idleMainLooper();
        // Fragments are matched by class and not by position, because the fragment manager's list
        // order need not follow the page order.
        for (Fragment fragment : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            if (TABS[tab].isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.rv);
            }
        }
        // This is reached only when no attached fragment has the class for that page.
        throw new AssertionError("no tab " + tab);
    }

    /** the row of the list whose texts include text */
    /** the row of the list whose texts include text, scrolled to */
    static View row(RecyclerView list, String text) throws InterruptedException {
        // On a timeout the AssertionError is rethrown with every text in the list and on the whole
        // screen, so a failing test shows what was listed instead.
        try {
            ShopStandIn.await(() -> {
                // rowOrNull sees only attached children, so the loop scrolls to each adapter
                // position in turn and stops as soon as the row is attached; a row far down the
                // list is found this way without a manual scroll.
                for (int i = 0; i < list.getAdapter().getItemCount() && rowOrNull(list, text) == null; i++) {
                    list.scrollToPosition(i);
                    ShadowLooper.idleMainLooper();
                }
                return rowOrNull(list, text) != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no row with " + text + "; the list shows " + list.getChildCount() + " rows: "
                    + MeJobsTest.texts(list, new StringBuilder()) + " the screen: "
                    + MeJobsTest.texts(list.getRootView(), new StringBuilder()), e);
        }
        // This is found again after the wait, because the lambda cannot hand its result out.
        return rowOrNull(list, text);
    }

    static View rowOrNull(RecyclerView list, String text) {
        // Only the children currently attached are searched, not every adapter item; row is the
        // caller that scrolls first.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** taps the button and confirms the question it asks */
    static void confirm(View row, int button) {
        ShadowLooper.idleMainLooper();                     // ButterKnife takes one tap per frame
        UserTaps.tap(row.findViewById(button));
        // The latest dialog must be the one this tap opened; a button that opens no dialog would
        // leave an older dialog here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        UserTaps.tap(find(dialog.getWindow().getDecorView(), "确认"));
    }

    static void awaitToast(String text) throws InterruptedException {
        // This compares against only the newest toast, so an expected toast that is already
        // replaced by a later one never matches.
        ShopStandIn.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void job38_myOrdersInFiveTabsWithTheRowActions() throws Exception {
        // fromMe is handed the layout id of the "all orders" entry in the personal center.
        Activity orders = MeJobsTest.fromMe(R.id.rl_order_all);
        assertEquals(OrderActivity.class, orders.getClass());
        RecyclerView all = tab(orders, 0);
        row(all, "等待买家付款");
        row(all, "买家已付款");
        row(all, "卖家已发货");
        row(all, "交易成功");
        // Four states are checked above, and the total of 6 items excludes order 306 because it is
        // cancelled.
        assertEquals(6, all.getAdapter().getItemCount());           // the cancelled order 306 is not listed

        RecyclerView sent = tab(orders, 3);
        confirm(row(sent, "¥178.00"), R.id.tv_confirm_goods);        // order 302
        awaitToast("确认收货成功");
        // The sent tab goes from two rows to one once order 302 leaves it; the other sent order is
        // the ¥118.00 one used in job 40.
        ShopStandIn.await(() -> sent.getAdapter().getItemCount() == 1);
        // Confirming receipt moves the order on to waitEvaluate.
        assertEquals("waitEvaluate", state("302"));

        RecyclerView pay = tab(orders, 1);
        confirm(row(pay, "¥354.00"), R.id.tv_delete_order);          // order 300
        awaitToast("删除订单成功");
        // Deleting an unpaid order from the list stores it as cancelled, not as deleted.
        assertEquals("cancelled", state("300"));

        RecyclerView send = tab(orders, 2);
        View waiting = row(send, "买家已付款");
        // The first reminder for the paid order is accepted.
        confirm(waiting, R.id.tv_remind_send);
        awaitToast("提醒卖家发货成功");
        // refused the second time, here from the "all" tab
        confirm(row(tab(orders, 0), "买家已付款"), R.id.tv_remind_send);
        awaitToast("已经提醒过卖家了, 请耐心等待");
    }

    @Test
    public void job38_aFailedLoadMoreIsAskedForAgainInEveryTab() throws Exception {
        // ten older copies of each listed order give every tab a second page
        List<com.alibaba.fastjson.JSONObject> copies = new ArrayList<>();
        // The copies are gathered in a separate list and added after the loop, because adding rows
        // to the table while iterating it would change the collection under its own iterator.
        for (Object row : server.state().table("orders")) {
            com.alibaba.fastjson.JSONObject order = (com.alibaba.fastjson.JSONObject) row;
            // The userID test sits in the loop condition, so rows of other users get no copies at
            // all.
            for (int i = 1; "300".equals(order.getString("userID")) && i <= 10; i++) {
                com.alibaba.fastjson.JSONObject copy = (com.alibaba.fastjson.JSONObject) order.clone();
                // For example, order 302 gets copies 30201 to 30210, so no copy has the same id as
                // an existing order.
                copy.put("orderId", order.getString("orderId") + "0" + i);
                // addTime counts seconds, so copy i is i days (86400 s each) older than its
                // original and sorts after it.
                copy.put("addTime", String.valueOf(order.getLongValue("addTime") - 86400L * i));
                copies.add(copy);
            }
        }
        server.state().table("orders").addAll(copies);
        Activity orders = MeJobsTest.fromMe(R.id.rl_order_all);
        for (int tab = 0; tab < TABS.length; tab++) {
            RecyclerView list = tab(orders, tab);
            // The list's direct parent is the SmartRefreshLayout that runs the load-more footer.
            SmartRefreshLayout footer = (SmartRefreshLayout) list.getParent();
            // This waits for at least ten rows, which the test takes as a full first page before
            // it asks for more.
            ShopStandIn.await(() -> list.getAdapter().getItemCount() >= 10);
            // firstPage is recorded after the wait, so the comparisons below measure only what
            // load-more adds.
            int firstPage = list.getAdapter().getItemCount();
            // refuseOnce makes only the next GetOrder request fail, so the load-more that follows
            // fails and the one after it does not.
            ShopStandIn.refuseOnce(server, "GetOrder", "网络繁忙");
            assertTrue(footer.autoLoadmore());
            // Waiting for the footer to stop loading makes sure the failed request has finished
            // before the count is checked.
            ShopStandIn.await(() -> !footer.isLoading());
            // The failed page added no rows.
            assertEquals(firstPage, list.getAdapter().getItemCount());
            assertTrue(footer.autoLoadmore());
            // The second load-more must add rows, which shows that the tab asks for the failed
            // page again after the refusal.
            ShopStandIn.await(() -> list.getAdapter().getItemCount() > firstPage);
        }
    }

    static Activity detailOf(Activity orders, int tab, String rowText) throws InterruptedException {
        View row = row(tab(orders, tab), rowText);
        // The detail screen opens from a tap on the first goods row inside the order row, not on
        // the order row itself.
        RecyclerView goods = row.findViewById(R.id.item_rv);
        UserTaps.tap(goods.getChildAt(0));
        // This takes the intent out of the queue, so each call to detailOf consumes the start its
        // own tap caused.
        Intent detail = Shadows.shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        return MeJobsTest.open(detail);
    }

    @Test
    public void job39_orderDetailInItsFourStatesWithTheirButtons() throws Exception {
        Activity orders = MeJobsTest.fromMe(R.id.rl_order_all);
        Activity toPay = detailOf(orders, 1, "¥354.00");
        await(toPay, "JK20261201300");
        // The cancel button on an unpaid order's detail screen sets the state to cancelled.
        confirm(toPay.getWindow().getDecorView(), R.id.tv_cancel);
        ShopStandIn.await(() -> "cancelled".equals(state("300")));

        Activity toSend = detailOf(orders, 2, "买家已付款");
        await(toSend, "订单编号：JK20261201301");
        confirm(toSend.getWindow().getDecorView(), R.id.tv_right);
        // On a paid order the right-hand button sends a reminder, which the server keeps as a
        // reminded flag on the order row.
        ShopStandIn.await(() -> server.state().find("orders", "orderId", "301").getBooleanValue("reminded"));

        Activity sent = detailOf(orders, 3, "¥178.00");
        await(sent, "订单编号：JK20261201302");
        await(sent, "快件已到达昆明转运中心");                         // the latest trace
        confirm(sent.getWindow().getDecorView(), R.id.tv_right);
        // On a sent order the right-hand button confirms receipt, which gives waitEvaluate.
        ShopStandIn.await(() -> "waitEvaluate".equals(state("302")));

        Activity done = detailOf(orders, 4, "¥45.00");               // order 304
        await(done, "订单编号：JK20261201304");
        confirm(done.getWindow().getDecorView(), R.id.tv_cancel);
        // On a finished order the cancel button deletes the order; the server sets a deleted flag
        // and does not change the state.
        ShopStandIn.await(() -> server.state().find("orders", "orderId", "304").getBooleanValue("deleted"));
    }

    @Test
    public void job40_logisticsOfOneParcelAndOfSeveral() throws Exception {
        Activity orders = MeJobsTest.fromMe(R.id.rl_order_all);
        RecyclerView sent = tab(orders, 3);
        UserTaps.tap(row(sent, "¥178.00").findViewById(R.id.tv_show_logistics));
        // An order with one parcel opens LogisticsActivity directly.
        Activity one = MeJobsTest.open(Shadows.shadowOf(orders).getNextStartedActivity());
        assertEquals(LogisticsActivity.class, one.getClass());
        await(one, "在途中");
        await(one, "快件已到达昆明转运中心");

        // An order with several parcels opens a parcel list instead.
        UserTaps.tap(row(sent, "¥118.00").findViewById(R.id.tv_show_logistics));
        Activity several = MeJobsTest.open(Shadows.shadowOf(orders).getNextStartedActivity());
        assertEquals(LogisticslistActivity.class, several.getClass());
        await(several, "包裹2：中通快递");
        View first = await(several, "包裹1：圆通速递");
        // The climb goes from the matched text view up to the list's direct child, which is the
        // item view that gets the tap.
        while (!(first.getParent() instanceof RecyclerView)) {
            first = (View) first.getParent();
        }
        UserTaps.tap(first);
        Activity parcel = MeJobsTest.open(Shadows.shadowOf(several).getNextStartedActivity());
        await(parcel, "同城派送中");
        await(parcel, "派送中, 快递员 138****0000");
        // The title only has to be non-empty; its exact text is not checked.
        assertTrue(((TextView) parcel.findViewById(R.id.tv_title_text)).getText().length() > 0);
    }
}
