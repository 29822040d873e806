/*
 * Runs the coupon-password flow. The user first confirms the login password, then enters a new
 * coupon password and enters it again, after which the presenter stores it. Each screen is a
 * fragment swapped into the content frame by switchContent, and only the confirmation screen is
 * pushed on fragmentStack, so back from it returns to the first entry. The presenter callbacks
 * checkLoginPsdSuccess and insertJKPsdSuccess move the flow forward and finish it. onInputEngouth
 * receives each finished entry, tagged by its type.
 */
package cn.fennevel.paylib.pay.jkpay.ui.couponpsd;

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

import java.util.Stack;

public class CouponPsdActivity extends MVPBaseActivity<CouponPsdContract.View, CouponPsdPresenter>
        implements CouponPsdContract.View,InputCouponFragment.OnInputEngouth,View.OnClickListener {

    TextView tvTitleText;
    ImageView ivTitleBack;
    ImageView ivTitleSetting;
    TextView tvTitleTextRight;
    FrameLayout content;
    /**
     * Launch extra: "1" sets the password and "2" resets it; any other value leaves the title and
     * success message unset.
     */
    private String type;
    /**
     * Fragment now shown in content; switchContent and popStack keep it in step with their
     * transactions.
     */
    private Fragment currentFragment;
    /**
     * Screens to return to on back; each entry is the screen that was current when the push
     * happened.
     */
    private Stack<Fragment> fragmentStack = new Stack<>();
    private String userId;
    /**
     * First coupon password entry, kept to compare with the confirmation entry.
     */
    private String payPsd;

    /**
     * Both extras are read back in onSetUpView; type must be non-null there, because a switch on a
     * null String throws NullPointerException.
     */
    public static void startActivity(Context context, String type, String userId) {
        Intent intent = new Intent(context, CouponPsdActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_set_psd;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText=(TextView)findViewById(R.id.tv_title_text);
        ivTitleBack=(ImageView)findViewById(R.id.iv_title_back);
        ivTitleBack.setOnClickListener(this);
        ivTitleSetting=(ImageView)findViewById(R.id.iv_title_setting);
        tvTitleTextRight=(TextView)findViewById(R.id.tv_title_text_right);
        tvTitleTextRight.setOnClickListener(this);
        content=(FrameLayout)findViewById(R.id.content);
        type=getIntent().getStringExtra("type");
        userId=getIntent().getStringExtra("userId");
        switch (type){
            case "1":
                tvTitleText.setText("设置特惠券密码");
                break;
            case "2":
                tvTitleText.setText("重置特惠券密码");
                break;
        }
        // Reuses a fragment the manager restored under this tag, so a recreated activity does not
        // add a second login screen.
        CheckLoginPsdFragment checkLoginPsdFragment = (CheckLoginPsdFragment) getSupportFragmentManager().findFragmentByTag("verifyLoginPsd");
        if (checkLoginPsdFragment == null) {
            checkLoginPsdFragment = new CheckLoginPsdFragment();
        }
        // Set again on every creation because the plain field is not restored with the fragment.
        checkLoginPsdFragment.setActivity(this);
        // Restored input screens have no listener, so the flow starts again from the login check.
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (String restoredTag : new String[]{"setCouponPsd", "verifyPsd"}) {
            Fragment restoredFragment = getSupportFragmentManager().findFragmentByTag(restoredTag);
            if (restoredFragment != null) {
                restored.remove(restoredFragment);
            }
        }
        restored.commit();
        tvTitleTextRight.setText("下一步");
        // Not pushed, so back from this first screen leaves the activity.
        switchContent(checkLoginPsdFragment,false,"verifyLoginPsd");
    }

    @Override
    protected void onSetEntry() {

    }

    public void hideTvRightTitle(boolean hidden) {
        if (hidden) {
            tvTitleTextRight.setVisibility(View.GONE);
        } else {
            tvTitleTextRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the current fragment, adds to under tag if it is not yet added, and shows it, all in
     * one transaction. onHiddenChanged is also called directly, so each fragment updates the title
     * button and keyboard at once. With isAddtoStack the outgoing fragment is pushed for popStack.
     * Nothing happens when to is already current.
     */
    private void switchContent(Fragment to,boolean isAddtoStack,String tag) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.setCustomAnimations(R.anim.pay_anim_tranx_right_in, R.anim.pay_anim_tranx_left_out);
        if (currentFragment != to) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
                currentFragment.onHiddenChanged(true);
            }
            if (!to.isAdded()) {
                transaction.add(R.id.content, to,tag);
            }
            transaction.show(to);
            to.onHiddenChanged(false);
            if(isAddtoStack)
                fragmentStack.push(currentFragment);
            transaction.commit();
            currentFragment = to;
        }
    }

    @Override
    public void onInputEngouth(String type, String psd) {
        switch (type){
            case "1":
                payPsd=psd;
                // An existing confirmation fragment is reused with whatever listener it already
                // holds.
                Fragment verifyPsd = getSupportFragmentManager().findFragmentByTag("verifyPsd");
                if(verifyPsd==null){
                    verifyPsd=new InputCouponFragment();
                    ((InputCouponFragment)verifyPsd).setOnPsdInputEnoughListener(this);
                    Bundle bundle=new Bundle();
                    bundle.putString("type","2");
                    bundle.putString("title","请确认特惠券密码");
                    verifyPsd.setArguments(bundle);
                }
                // Pushed, so back returns to the first entry screen.
                switchContent(verifyPsd,true,"verifyPsd");
                break;
            case "2":
                if(TextUtils.equals(psd,payPsd)){
                    presenterImpl.insertJKPsd(userId,psd);
                }else{
                    showErrMsg("两次密码输入不一致");
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_title_back) {
            onBackPressed();
        } else if (id == R.id.tv_title_text_right) {
            // The next button acts only while the login screen is current.
            if(currentFragment instanceof  CheckLoginPsdFragment){
                presenterImpl.checkLoginPsd(userId,((CheckLoginPsdFragment)currentFragment).getLoginPsd());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Falls through to the default back action only once the stack is empty.
        if(!popStack()){
            super.onBackPressed();
        }
    }

    /**
     * Shows the last pushed fragment with the reverse animations and hides the current one.
     * Returns false when nothing is stacked.
     */
    private boolean popStack(){
        if(!fragmentStack.isEmpty()){
            FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.pay_anim_tranx_left_in,R.anim.pay_anim_tranx_right_out);
            Fragment pop = fragmentStack.pop();
            transaction.show(pop);
            transaction.hide(currentFragment);
            currentFragment=pop;
            transaction.commit();
            return true;
        }
        return false;
    }

    @Override
    public void checkLoginPsdSuccess() {
        // Reached after the presenter has saved the key from the login check. Not pushed, so back
        // from this screen leaves the activity.
        Fragment setCouponPsd = getSupportFragmentManager().findFragmentByTag("setCouponPsd");
        if(setCouponPsd==null){
            setCouponPsd=new InputCouponFragment();
            ((InputCouponFragment)setCouponPsd).setOnPsdInputEnoughListener(this);
            Bundle bundle=new Bundle();
            bundle.putString("type","1");
            bundle.putString("title","请设置特惠券密码");
            setCouponPsd.setArguments(bundle);
        }
        switchContent(setCouponPsd,false,"setCouponPsd");
    }

    @Override
    public void insertJKPsdSuccess() {
        // Uses the same type that chose the title; showErrMsg also carries these success texts.
        switch (type){
            case "1":
                showErrMsg("密码设置成功");
                break;
            case "2":
                showErrMsg("密码重置成功");
                break;
        }
        finishActivity();
    }
}
