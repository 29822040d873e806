/*
 * Runs a three-step coupon password change inside one activity: check the old password, enter a
 * new one, then confirm it. Each step is an InputCouponFragment, and the type string it reports to
 * onInputEngouth matches the type argument it was built with ("1", "2", "3"). That string picks
 * the next move. After step 1 the presenter must call back checkOldPayPsdSuccess before the
 * new-password fragment appears. Step 2 keeps the entry in payPsd so step 3 can compare against
 * it. switchContent performs every screen change in one animated transaction.
 */
package cn.fennevel.paylib.pay.jkpay.ui.couponpsd.modifypaypsd;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.paylib.R;
import cn.fennevel.paylib.pay.jkpay.ui.couponpsd.InputCouponFragment;

import java.util.Stack;

/**
 * 修改特惠券密码
 */

public class ModifyPayPsdActivity extends MVPBaseActivity<ModifyPayPsdContract.View,ModifyPayPsdPresenter> implements ModifyPayPsdContract.View, InputCouponFragment.OnInputEngouth, View.OnClickListener {
    TextView tvTitleText;
    ImageView ivTitleBack;
    ImageView ivTitleSetting;
    TextView tvTitleTextRight;
    FrameLayout content;
    private Fragment currentFragment;
    /**
     * Receives the fragment being replaced whenever switchContent is called with isAddtoStack
     * true; the first push stores null because nothing is shown yet.
     */
    private Stack<Fragment> fragmentStack = new Stack<>();
    /**
     * payPsd holds the step-2 entry until the confirmation step compares against it; userId comes
     * from the launching intent.
     */
    private String type, userId,payPsd;

    public ModifyPayPsdActivity() {
    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_set_psd;
    }

    /**
     * Only userId is put in the intent; it is later passed to the old-password fragment and to
     * both presenter calls.
     */
    public static void startActivity(Context activity,String userId){
        Intent intent = new Intent(activity,ModifyPayPsdActivity.class);
        intent.putExtra("userId",userId);
        activity.startActivity(intent);
    }
    @Override
    protected void onSetUpView(Bundle bundle) throws PackageManager.NameNotFoundException {
        tvTitleText = findViewById(R.id.tv_title_text);
        ivTitleBack = findViewById(R.id.iv_title_back);
        ivTitleBack.setOnClickListener(this);
        ivTitleSetting = findViewById(R.id.iv_title_setting);
        tvTitleTextRight = findViewById(R.id.tv_title_text_right);
        tvTitleTextRight.setOnClickListener(this);
        content = findViewById(R.id.content);
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        tvTitleText.setText("修改特惠券密码");
        // Reuses a fragment already registered under this tag so a recreated activity does not add
        // a second copy. The arguments are set only on a new instance; the listener on either.
        InputCouponFragment checkOldPsd = (InputCouponFragment) this.getSupportFragmentManager().findFragmentByTag("checkOldPsd");
        if (checkOldPsd == null) {
            checkOldPsd = new InputCouponFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("type", "1");
            bundle1.putString("title", "请验证原特惠券密码");
            bundle1.putString("userId", userId);
            checkOldPsd.setArguments(bundle1);
        }
        checkOldPsd.setOnPsdInputEnoughListener(this);
        this.switchContent(checkOldPsd, true, "checkOldPsd");
    }

    /**
     * 更改视图
     *
     * @param to            要修改的视图
     * @param isAddtoStack  是否添加进栈
     * @param tag           视图的标签
     */
    private void switchContent(Fragment to, boolean isAddtoStack, String tag) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.pay_anim_tranx_right_in, R.anim.pay_anim_tranx_left_out);
        // Asking for the fragment already on screen does nothing, so no animation, stack push or
        // commit happens.
        if (this.currentFragment != to) {
            if (this.currentFragment != null) {
                transaction.hide(this.currentFragment);
                // Called directly next to the transaction, so the fragment is told at once rather
                // than when the commit later runs.
                this.currentFragment.onHiddenChanged(true);
            }

            // A fragment found again by tag is already attached and only needs showing; adding it
            // a second time would throw.
            if (!to.isAdded()) {
                transaction.add(R.id.content, to, tag);
            }

            transaction.show(to);
            to.onHiddenChanged(false);
            if (isAddtoStack) {
                // Pushes the fragment being left, not the one being shown.
                this.fragmentStack.push(this.currentFragment);
            }

            // commit runs later on the main thread, but currentFragment is updated now so the next
            // switch hides the right fragment.
            transaction.commit();
            this.currentFragment = to;
        }
    }

    @Override
    protected void onSetEntry() {

    }


    @Override
    public void onInputEngouth(String type, String psd) {
        InputCouponFragment verifyPsd;
        switch (type) {
            case "1": {
                //验证老密码
                presenterImpl.checkOldPayPsd(userId,psd);
                break;
            }
            case "2": {
                //设置新密码
                this.payPsd = psd;
                verifyPsd = (InputCouponFragment) getSupportFragmentManager().findFragmentByTag("verifyPsd");
                if (verifyPsd == null) {
                    verifyPsd = new InputCouponFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "3");
                    bundle.putString("title", "请确认特惠券密码");
                    verifyPsd.setArguments(bundle);
                }
                verifyPsd.setOnPsdInputEnoughListener(this);
                this.switchContent(verifyPsd, true, "verifyPsd");
                break;
            }
            case "3": {
                //确认新密码
                if (TextUtils.equals(psd, payPsd)) {
                    // TextUtils.equals also counts two nulls as equal. On a mismatch the
                    // confirmation fragment stays on screen and payPsd keeps the step-2 value for
                    // the next try.
                    presenterImpl.updateJKPsd(userId,psd);
                } else {
                    showErrMsg("两次密码输入不一致");
                }
                break;
            }
        }
    }

    @Override
    public void checkOldPayPsdSuccess() {
        InputCouponFragment setCouponPsd = (InputCouponFragment) this.getSupportFragmentManager().findFragmentByTag("setCouponPsd");
        if (setCouponPsd == null) {
            setCouponPsd = new InputCouponFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putString("type", "2");
            bundle3.putString("title", "请设置特惠券密码");
            setCouponPsd.setArguments(bundle3);
        }
        setCouponPsd.setOnPsdInputEnoughListener(this);
        this.switchContent(setCouponPsd, false, "setCouponPsd");
    }

    @Override
    public void updateJkPsdSuccess() {
        finishActivity();
        showErrMsg("密码修改成功");
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_title_back) {
            onBackPressed();
        }
    }
}
