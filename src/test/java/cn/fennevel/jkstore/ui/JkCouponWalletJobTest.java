/*
 * Drives the coupon wallet screen against a ShopServer started and logged in before the test and
 * stopped after it. The test reads the balance, redeems three cards through the conversion dialog
 * and checks each toast, then opens the records screen and changes the pay password through the
 * three fragments of ModifyPayPsdActivity. At the end it reads the password the server stored.
 * OrderPayJobsTest supplies the helpers that read texts, list rows and type digits.
 */
package cn.fennevel.jkstore.ui;

import cn.fennevel.jkstore.testing.UserTaps;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.ui.jkcoupon.JkCouponActivity;
import cn.fennevel.jkstore.ui.jkcoupon.coupondetail.CouponDetailActivity;
import cn.fennevel.paylib.pay.jkpay.ui.couponpsd.modifypaypsd.ModifyPayPsdActivity;
import shopserver.ShopServer;

/** Job 46: the JK coupon (特惠券) wallet: balance, redeeming a card, the records, changing the pay password. */
@RunWith(RobolectricTestRunner.class)
public class JkCouponWalletJobTest {
    /**
     * The server of the running test, started anew in startShopServer; its state is read directly
     * in the final assertion.
     */
    private ShopServer server;

    @Before
    public void startShopServer() throws Exception {
        server = ShopStandIn.start();
        // The login comes before any screen is built, so the wallet asks for this account's
        // balance.
        ShopStandIn.logIn("13800000200", "jk200200");
    }

    @After
    public void stopShopServer() {
        ShopStandIn.stop(server);
    }

    /**
     * Fills and commits the conversion dialog, then waits until the latest toast equals told. Only
     * the latest toast is compared, so two calls in a row that expect the same message would pass
     * on the earlier toast; the three calls below each expect a different one.
     */
    private void redeem(JkCouponActivity wallet, String cardNo, String cardPass, String told) throws InterruptedException {
        UserTaps.tap(wallet.findViewById(R.id.btn_conversion));
        // The dialog is found by the tag it was shown under; a different tag would return null and
        // fail on getView.
        DialogFragment dialog = (DialogFragment) wallet.getSupportFragmentManager().findFragmentByTag("ConvertCouponDialog");
        ((EditText) dialog.getView().findViewById(R.id.et_car_number)).setText(cardNo);
        ((EditText) dialog.getView().findViewById(R.id.et_card_psd)).setText(cardPass);
        UserTaps.tap(dialog.getView().findViewById(R.id.btn_commit));
        ShopStandIn.await(() -> told.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void balanceRedeemRecordsAndANewPayPassword() throws Exception {
        JkCouponActivity wallet = Robolectric.buildActivity(JkCouponActivity.class).setup().get();
        // The balance arrives in a server answer, so the test waits for the text rather than
        // reading it at once.
        ShopStandIn.await(() -> "300.00".equals(OrderPayJobsTest.text(wallet, R.id.tv_ticket_price)));
        assertEquals("修改特惠券密码", OrderPayJobsTest.text(wallet, R.id.btn_set_pay_psd));

        // The order is an already redeemed card, then a wrong number, then a valid card. Only the
        // last may change the balance: 300.00 plus the 100.00 in the record makes the 400.00
        // awaited below.
        redeem(wallet, "JK20260002", "999999", "该卡已被兑换");
        redeem(wallet, "JK20269999", "123456", "卡号或卡密错误");
        redeem(wallet, "JK20260001", "888888", "兑换成功");
        ShopStandIn.await(() -> "400.00".equals(OrderPayJobsTest.text(wallet, R.id.tv_ticket_price)));

        UserTaps.tap(wallet.findViewById(R.id.tv_title_text_right));
        CouponDetailActivity records = OrderPayJobsTest.open(wallet, CouponDetailActivity.class);
        RecyclerView rv = records.findViewById(R.id.rv_coupon);
        // The records list fills from an answer, so the test waits for two rows; row 0 must be the
        // redemption just made.
        ShopStandIn.await(() -> OrderPayJobsTest.rows(rv).size() >= 2);
        List<View> rows = OrderPayJobsTest.rows(rv);
        assertEquals("兑换特惠券 JK20260001 +100.00", OrderPayJobsTest.text(rows.get(0), R.id.tv_coupon_name)
                + " " + OrderPayJobsTest.text(rows.get(0), R.id.tv_coupon_money));

        UserTaps.tap(wallet.findViewById(R.id.btn_set_pay_psd));
        // turned before the entry: the screen is made again around its restored fragment
        ModifyPayPsdActivity modify = Robolectric.buildActivity(ModifyPayPsdActivity.class,
                org.robolectric.Shadows.shadowOf(wallet).getNextStartedActivity()).setup().recreate().get();
        // Runs the fragment transactions posted while the screen was created, so that the tag
        // lookup below finds checkOldPsd.
        ShadowLooper.idleMainLooper();
        OrderPayJobsTest.type(modify.getSupportFragmentManager().findFragmentByTag("checkOldPsd").getView(), "123456");
        // setCouponPsd appears only after the old password has been checked, so the test waits for
        // it instead of idling once.
        ShopStandIn.await(() -> modify.getSupportFragmentManager().findFragmentByTag("setCouponPsd") != null);
        ShadowLooper.idleMainLooper();
        OrderPayJobsTest.type(modify.getSupportFragmentManager().findFragmentByTag("setCouponPsd").getView(), "112233");
        ShadowLooper.idleMainLooper();
        OrderPayJobsTest.type(modify.getSupportFragmentManager().findFragmentByTag("verifyPsd").getView(), "112233");
        // The screen closes itself after verifyPsd matches setCouponPsd (112233 typed twice); the
        // toast and the stored payPwd are checked only after that.
        ShopStandIn.await(modify::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("112233", server.state().find("jkAccounts", "userID", "200").getString("payPwd"));
    }
}
