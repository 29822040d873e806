/*
 * Runs the after-sale flows for a logged-in user through the app's screens: a refund on a paid
 * order, a refund with return on a received order, and the after-sale list and detail. It also
 * covers the refusals for a missing reason and for a second application on the same order. Setup
 * starts a ShopServer, hands it to MeJobsTest.serving for the shared helpers, and logs in. Those
 * helpers open screens from the personal centre and wait for text. Each step is checked on screen
 * and against the server's afterSales and orders rows.
 */
package cn.fennevel.jkstore.ui;

import cn.fennevel.jkstore.testing.UserTaps;

import static cn.fennevel.jkstore.ui.MeJobsTest.await;
import static cn.fennevel.jkstore.ui.MeJobsTest.find;
import static cn.fennevel.jkstore.ui.OrderListJobsTest.awaitToast;
import static cn.fennevel.jkstore.ui.OrderListJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.applyservice.ApplyServiceActivity;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.applyservice.applyrefund.ApplyRefundActivity;
import cn.fennevel.jkstore.ui.personalcenter.order.refund.RefundActivity;
import cn.fennevel.jkstore.ui.personalcenter.order.refund.refunddetail.RefundDetailActivity;
import shopserver.ShopServer;

/**
 * Jobs 41-42: refund (a paid order) and refund + return (a received order) from the order detail,
 * then the after-sale list and detail; the rules: the application's state, one per order, a reason
 * needed.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleJobsTest {
    /**
     * The running server; afterSaleOf and the assertions read its state() tables.
     */
    private ShopServer server;

    @Before
    public void startShopServer() throws Exception {
        server = ShopStandIn.start();
        // MeJobsTest's static helpers use serving, so it has to be set before any of them run.
        MeJobsTest.serving = server;
        ShopStandIn.logIn("13800000300", "jk300300");
    }

    @After
    public void stopShopServer() {
        // Idling the main looper first runs any pending UI work before the server is stopped.
        ShadowLooper.idleMainLooper();
        ShopStandIn.stop(server);
    }

    /**
     * Finds the application by orderId; with one application allowed per order, the lookup has a
     * single match.
     */
    JSONObject afterSaleOf(String orderId) {
        return server.state().find("afterSales", "orderId", orderId);
    }

    /** fills the reason and sends the application, confirming the question */
    static void send(Activity apply, String reason) {
        ShadowLooper.idleMainLooper();                     // ButterKnife takes one tap per frame
        ((EditText) apply.findViewById(R.id.tv_refund_reason)).setText(reason);
        ((EditText) apply.findViewById(R.id.tv_refund_content)).setText("包装破损");
        UserTaps.tap(apply.findViewById(R.id.tv_commit));
        // Committing first asks a question in a dialog; the application is sent only when its
        // confirm text is tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        UserTaps.tap(find(dialog.getWindow().getDecorView(), "确认"));
    }

    @Test
    public void job41_refundAndRefundWithReturnFromTheOrderDetail() throws Exception {
        // The order list opened from the all-orders entry is kept and reused to reopen order
        // details after each application.
        Activity orders = MeJobsTest.fromMe(R.id.rl_order_all);
        Activity paid = OrderListJobsTest.detailOf(orders, 2, "买家已付款");        // order 301
        await(paid, "订单编号：JK20261201301");
        UserTaps.tap(paid.findViewById(R.id.tv_refund));
        Intent refund = Shadows.shadowOf(paid).getNextStartedActivity();
        Activity apply = MeJobsTest.open(refund);
        // The refund button of a paid order leads straight to the refund-only form.
        assertEquals(ApplyRefundActivity.class, apply.getClass());
        await(apply, "¥ 90.00");
        RecyclerView pictures = apply.findViewById(R.id.rv_apply_pic);
        UserTaps.tap(pictures.getChildAt(0));                             // 添加图片
        // albumPicks hands the named picture back to the form as if it had been chosen from the
        // album.
        JoinAndScanTest.albumPicks(apply, JoinAndScanTest.picture("refund.png", null));
        assertEquals(2, pictures.getAdapter().getItemCount());             // the picture, 添加图片
        send(apply, "不想要了");
        awaitToast("申请退款成功");
        assertTrue(apply.isFinishing());
        // The uploaded picture is stored on the application row by its server path.
        assertEquals("upload/refund/800.jpg", afterSaleOf("301").getString("refundImageArray"));
        assertEquals("0", afterSaleOf("301").getString("refundStatus"));   // 退款中
        assertEquals("90.00", afterSaleOf("301").getString("refundMoney"));
        // Applying for a refund leaves the order's own state at waitSend.
        assertEquals("waitSend", server.state().find("orders", "orderId", "301").getString("state"));
        // Opening the same order's detail again shows that a refund was applied for.
        await(OrderListJobsTest.detailOf(orders, 2, "买家已付款"), "已申请退款");

        Activity received = OrderListJobsTest.detailOf(orders, 4, "¥98.00");    // order 305
        await(received, "订单编号：JK20261201305");
        // On a received order the apply-service entry starts out clickable; after the application
        // it is not, as the end of the test checks.
        assertTrue(received.findViewById(R.id.id_apply_service).isClickable());
        UserTaps.tap(received.findViewById(R.id.id_apply_service));
        Activity service = MeJobsTest.open(Shadows.shadowOf(received).getNextStartedActivity());
        assertEquals(ApplyServiceActivity.class, service.getClass());
        UserTaps.tap(service.findViewById(R.id.rl_refund_goods));
        Activity withReturn = MeJobsTest.open(Shadows.shadowOf(service).getNextStartedActivity());
        ((EditText) withReturn.findViewById(R.id.tv_refund_reason)).setText("质量问题");
        UserTaps.tap(withReturn.findViewById(R.id.tv_commit));
        awaitToast("请选择货物状态");                                      // caught by the screen
        UserTaps.tap(withReturn.findViewById(R.id.tv_choose_type));
        // The goods-state choice is a popup window; the looper is idled so its content is ready
        // before an item is tapped.
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ShadowLooper.idleMainLooper();
        UserTaps.tap(JoinAndScanTest.itemOf(find(pop.getContentView(), "已收到货")));
        send(withReturn, "质量问题");
        awaitToast("申请退货成功");
        assertEquals("1", afterSaleOf("305").getString("backType"));
        assertEquals("9", afterSaleOf("305").getString("refundStatus"));   // 退货中
        Activity applied = OrderListJobsTest.detailOf(orders, 4, "¥98.00");
        await(applied, "已申请售后");
        assertFalse(applied.findViewById(R.id.id_apply_service).isClickable());
    }

    @Test
    public void job42_afterSaleListAndDetailShowWhatWasAppliedFor() throws Exception {
        Activity orders = MeJobsTest.fromMe(R.id.rl_order_all);
        Activity paid = OrderListJobsTest.detailOf(orders, 2, "买家已付款");
        await(paid, "订单编号：JK20261201301");
        UserTaps.tap(paid.findViewById(R.id.tv_refund));
        Activity apply = MeJobsTest.open(Shadows.shadowOf(paid).getNextStartedActivity());
        send(apply, "不想要了");
        awaitToast("申请退款成功");

        // The order_5 entry opens the after-sale list, not an order list.
        Activity list = MeJobsTest.fromMe(R.id.order_5);
        assertEquals(RefundActivity.class, list.getClass());
        await(list, "退款中");
        await(list, "仅退款");
        // The row is found by the text it shows, and its details button opens the detail screen.
        View refundRow = row((RecyclerView) list.findViewById(R.id.rv), "便民超市");
        UserTaps.tap(refundRow.findViewById(R.id.tv_show_details));
        Activity detail = MeJobsTest.open(Shadows.shadowOf(list).getNextStartedActivity());
        assertEquals(RefundDetailActivity.class, detail.getClass());
        // The detail is checked for its after-sale number, the reason that was sent and the state.
        await(detail, "TKJK20261201301");
        await(detail, "不想要了");
        await(detail, "原路退回");
        await(detail, "退款中");
    }

    @Test
    public void oneApplicationPerOrderAndAReasonNeeded() throws Exception {
        Activity orders = MeJobsTest.fromMe(R.id.rl_order_all);
        Activity paid = OrderListJobsTest.detailOf(orders, 2, "买家已付款");
        await(paid, "订单编号：JK20261201301");
        UserTaps.tap(paid.findViewById(R.id.tv_refund));
        Intent refund = Shadows.shadowOf(paid).getNextStartedActivity();
        Activity apply = MeJobsTest.open(refund);
        // Committing with no reason is refused on the screen before any request is sent.
        UserTaps.tap(apply.findViewById(R.id.tv_commit));
        awaitToast("请输入退款原因");
        send(apply, "不想要了");
        awaitToast("申请退款成功");

        // Opening the same intent again gives a second form for the same order; the server refuses
        // it, the form stays open, and the table still holds a single row.
        Activity again = MeJobsTest.open(refund);
        send(again, "再退一次");
        awaitToast("该订单已申请过售后");
        assertFalse(again.isFinishing());
        assertEquals(1, server.state().table("afterSales").size());
    }
}
