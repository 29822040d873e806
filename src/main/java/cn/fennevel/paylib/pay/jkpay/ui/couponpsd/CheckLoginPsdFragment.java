/*
 * Holds the login-password entry screen that opens the coupon-password flow. The hosting
 * CouponPsdActivity reads its text through getLoginPsd when the title-bar next button is tapped.
 */
package cn.fennevel.paylib.pay.jkpay.ui.couponpsd;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.paylib.R;

import com.lorvorix.utillib.utils.KeyboardUtil;

public class CheckLoginPsdFragment extends MVPBaseFragment{

    TextView tvTitle;
    EditText etPsd;
    private CouponPsdActivity activity;

    /**
     * Hides the keyboard on each visibility change and ties the activity's right title button to
     * this screen, so the button shows only while it is visible; setActivity must run first.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        KeyboardUtil.hideKeywordMethod(activity);
        activity.hideTvRightTitle(hidden);
        super.onHiddenChanged(hidden);
    }

    public void setActivity(CouponPsdActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSetEntry() {

    }

    /**
     * Trimmed, so outer spaces never reach the login-check request.
     */
    public String getLoginPsd() {
        return etPsd.getText().toString().trim();
    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.layout_check_login_psd;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        etPsd = (EditText) getView().findViewById(R.id.et_psd);
        tvTitle = (TextView) getView().findViewById(R.id.tv_title);
    }
}
