/*
 * Shows the current user's coupon balance and lets them redeem a card or set their coupon payment
 * password, using JkCouponPresenter for the network calls. Each onResume runs onSetEntry, which
 * asks the presenter for the user's coupon data. getUserCouponSuccess then stores the reply,
 * writes the balance and relabels the password button. Redeeming opens ConvertCouponDialog, whose
 * listener sends the card number and password to the presenter. addCouponSuccess closes the dialog
 * and fetches the data again so the balance refreshes.
 */
package cn.fennevel.jkstore.ui.jkcoupon;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.response.GetUserCouponResponse;
import cn.fennevel.jkstore.ui.jkcoupon.coupondetail.CouponDetailActivity;
import cn.fennevel.paylib.pay.jkpay.ui.couponpsd.CouponPsdActivity;
import cn.fennevel.paylib.pay.jkpay.ui.couponpsd.modifypaypsd.ModifyPayPsdActivity;

public class JkCouponActivity extends MVPBaseActivity<JkCouponContract.View, JkCouponPresenter>
        implements JkCouponContract.View {


    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_title_text_right)
    TextView tvTitleTextRight;
    @BindView(R.id.iv_title_setting)
    ImageView ivTitleSetting;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_ticket_title)
    TextView tvTicketTitle;
    @BindView(R.id.tv_ticket_price)
    TextView tvTicketPrice;
    @BindView(R.id.btn_conversion)
    Button btnConversion;
    @BindView(R.id.btn_set_pay_psd)
    Button btnSetPayPsd;


    /**
     * Holds the last reply from getUserCouponSuccess. It stays null until the first fetch
     * succeeds, and the password button ignores taps until then.
     */
    GetUserCouponResponse response;

    @Override
    protected int onSetContentViewId() {
        return R.layout.layout_jk_coupon;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("星河特惠券");
        tvTitleTextRight.setText("特惠券明细");
    }

    @Override
    protected void onSetEntry() {
        presenterImpl.getUserCoupon(StartApp.getApplication().getUser_2().getUserID());
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_text_right, R.id.btn_conversion, R.id.btn_set_pay_psd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.tv_title_text_right:

                CouponDetailActivity.startActivity(context);
                break;

            case R.id.btn_conversion:

                // The dialog stays open while the request runs and is closed only from
                // addCouponSuccess. A failed exchange therefore leaves it up for another try.
                ConvertCouponDialog.show(getSupportFragmentManager(), new ConvertCouponDialog.OnClickBtnListener() {
                    @Override
                    public void onClickBtn(String cardNumber, String cardPsd) {
                        presenterImpl.addCounpon(StartApp.getApplication().getUser_2().getUserID(), cardNumber, cardPsd);
                    }
                });
                break;
            case R.id.btn_set_pay_psd:
                if (response == null) {
                    break;
                }
                // Only the exact string 1 opens the modify screen; any other value, including 0,
                // opens the set-password screen.
                switch (response.getPay_pwd()) {
                    //0：未设置密码
                    //1：已经设置密码

                    case "1":
                        ModifyPayPsdActivity.startActivity(context, StartApp.getApplication().getUser_2().getUserID());
                        break;
                    default:
                        CouponPsdActivity.startActivity(context, "1", StartApp.getApplication().getUser_2().getUserID());
                        break;
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume updates the balance and the button text after returning from
        // the password or detail screens.
        onSetEntry();
    }

    @Override
    public void getUserCouponSuccess(GetUserCouponResponse response) {
        this.response = response;
        // Uses the same string test as the button handler, so the label matches the screen a tap
        // will open.
        switch (response.getPay_pwd()) {
            //0：未设置密码
            //1：已经设置密码
            case "1":
                btnSetPayPsd.setText("修改特惠券密码");
                break;
            default:
                btnSetPayPsd.setText("设置特惠券密码");
                break;
        }

        // The balance string is shown exactly as the server sends it, with no formatting.
        tvTicketPrice.setText(response.getUser_money());
    }

    @Override
    public void addCouponSuccess() {
        // The steps run in this order: show the message, close the dialog by its tag, then
        // refetch, which shows the loading state again.
        showErrMsg("兑换成功");
        ConvertCouponDialog.dismiss(getSupportFragmentManager());
        presenterImpl.getUserCoupon(StartApp.getApplication().getUser_2().getUserID());
    }
}
