/*
 * Lists three payment methods; tapping one marks it checked, builds pay info from the current user
 * and the order passed in the intent, and starts the matching PayManager payment with this
 * activity as the listener. On success it opens the result page, then reports to the caller's
 * listener once and clears it. On error it opens the result page with a callback that reports the
 * error only if the user declines a second attempt. Back cancels the payment. The caller listener
 * is a static field set only by startActivity, so it is shared across instances.
 */
package cn.fennevel.jkstore.ui.pay.choosepay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.OrderSnDomain;
import cn.fennevel.jkstore.ui.pay.paysuccess.PaySuccessActivity;
import cn.fennevel.paylib.netwrok.domain.PayInfoBean;
import cn.fennevel.paylib.pay.OnPayListener;
import cn.fennevel.paylib.pay.PayManager;
import cn.fennevel.paylib.pay.PayWay;

import com.lorvorix.utillib.widget.LoadingDialog;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;

public class ChoosePayActivity extends MVPBaseActivity<ChoosePayContract.View, ChoosePayPresenter>
        implements ChoosePayContract.View, OnPayListener {

    private ChoosePayWayAdapter adapter;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.title_rel)
    RelativeLayout titleRel;
    @BindView(R.id.iv_title_setting)
    ImageView ivTitleSetting;
    @BindView(R.id.rv_choose)
    RecyclerView rvChoose;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.tv_title_text_right)
    TextView tvTitleTextRight;

    private ArrayList<PayBean> payBeanArrayList;
    private OrderSnDomain domain;

    /**
     * Index of the currently checked method; -1 means none has been checked yet.
     */
    private int beforePosition = -1;

    /**
     * Cleared after the first report, so a caller is notified at most once;
     * startActivityToSecondPay leaves it as it is.
     */
    private static OnPayResultListener onPayResultListener;

    public static void startActivity(Context context, OrderSnDomain orderSnDomain,
                                     OnPayResultListener onPayResultListener) {
        ChoosePayActivity.onPayResultListener = onPayResultListener;
        Intent intent = new Intent(context, ChoosePayActivity.class);
        intent.putExtra("OrderSnDomain", orderSnDomain);
        context.startActivity(intent);
    }

    public static void startActivityToSecondPay(Context context, OrderSnDomain orderSnDomain
    ) {
        Intent intent = new Intent(context, ChoosePayActivity.class);
        intent.putExtra("OrderSnDomain", orderSnDomain);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_choose_pay;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("选择支付方式");
        payBeanArrayList = new ArrayList<>();
        // The order read here supplies the pay serial number and amount for every payment attempt.
        domain = (OrderSnDomain) getIntent().getSerializableExtra("OrderSnDomain");
        adapter = new ChoosePayWayAdapter(context, payBeanArrayList);
        rvChoose.setLayoutManager(new LinearLayoutManager(context));
        rvChoose.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Unchecks the previous choice so only one item stays checked; for example,
                // tapping 0 then 2 leaves item 2 checked and beforePosition at 2.
                if (beforePosition != -1) {
                    payBeanArrayList.get(beforePosition).setChecked(false);
                }
                beforePosition = position;
                PayBean payBean = payBeanArrayList.get(position);
                payBean.setChecked(true);
                PayInfoBean payInfoBean = new PayInfoBean();
                payInfoBean.setUserId(StartApp.getApplication().getUser_2().getUserID());
                payInfoBean.setPaySn(domain.getOrder_sn());
                payInfoBean.setPayAmount(domain.getTotalFee());
                // The type strings match the beans added in onSetEntry; any other value only
                // updates the checked state.
                switch (payBean.getPayType()) {
                    case "0":
                        showLoading();
                        PayManager.createJKPay(PayWay.ALI_PAY, (Activity) context).pay(payInfoBean,
                                ChoosePayActivity.this);
                        break;
                    case "1":
                        showLoading();
                        PayManager.createJKPay(PayWay.WEI_CHAT, (Activity) context).pay(payInfoBean,
                                ChoosePayActivity.this);
                        break;
                    case "2":
                        showLoading();
                        PayManager.createJKPay(PayWay.JK_COUPON_PAY, (Activity) context).pay(payInfoBean,
                                ChoosePayActivity.this);
                        break;
                }
                // Redraws the list so both the old and new check states show.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showLoading() {
        // The loading dialog and the loading text are shown together and hidden together in
        // dissmissLoading.
        LoadingDialog.show(getSupportFragmentManager(), false);
        tvLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void dissmissLoading() {
        super.dissmissLoading();
        tvLoading.setVisibility(View.GONE);
    }

    @Override
    protected void onSetEntry() {
        // The order of insertion fixes each method's list position used by the click handler.
        payBeanArrayList.add(new PayBean("支付宝", "0", R.drawable.icon_ali_pay));
        payBeanArrayList.add(new PayBean("微信", "1", R.drawable.icon_we_chat));
        payBeanArrayList.add(new PayBean("星禾特惠券", "2", R.drawable.icon_jk_pay));
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Dismisses loading and drops the caller listener before the activity finishes.
        payCancel();
        super.onBackPressed();
    }

    @OnClick(R.id.iv_title_back)
    public void onClick() {
        onBackPressed();
    }


    @Override
    public void onPaySuccess(PayWay payWay) {
        dissmissLoading();
        // The result page opens before the caller is told; paySuccess finishes this screen only if
        // a caller listener is still set.
        PaySuccessActivity.startActivity(context, true, domain, null);
        paySuccess();
    }

    @Override
    public void onPayError(final String errorMsg) {
        dissmissLoading();
        // The error is not reported yet; the caller hears of it only if the user cancels the
        // second attempt on the result page.
        PaySuccessActivity.startActivity(context, false, domain, new PaySuccessActivity.OnSecondPayListener() {
            @Override
            public void cancelSecondPay() {
                payError(errorMsg);
            }
        });
    }

    private void paySuccess() {
        if (onPayResultListener != null) {
            onPayResultListener.onPaySuccess();
            onPayResultListener = null;
            // Finishing happens only here, so with no listener the screen stays open behind the
            // result page.
            finishActivity();
        }
    }

    private void payError(String errorMsg) {
        if (onPayResultListener != null) {
            onPayResultListener.onPayError(errorMsg);
            onPayResultListener = null;
            finishActivity();
        }
    }

    private void payCancel() {
        dissmissLoading();
        if (onPayResultListener != null) {
            // The cancel message shows only while a caller is still waiting for a result.
            showErrMsg("支付取消");
            onPayResultListener = null;
        }
    }

    @Override
    public void onPayCancel() {
        // The caller listener stays set, so the user can pick a method again.
        dissmissLoading();
    }

    public interface OnPayResultListener {

        void onPaySuccess();

        void onPayError(String errorMsg);

    }
}
