/*
 * Shows one order's details by picking a detail fragment from the order state passed in the
 * launching intent, then asking the presenter to fetch that order. When the fetch succeeds, the
 * response and order id are placed in the fragment's arguments. The fragment is then told through
 * RefreshDataListener to re-read them, so every fragment chosen here has to implement that
 * interface. onSetUpView must run before onSetEntry, because it fills the user id, order id and
 * state fields that the request is built from. A RESULT_OK from any started activity repeats the
 * same request, which refreshes the same fragment again.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.response.GetOrderDetailResponse;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.alrsenddetails.AlrSendDetailsFragment;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.pendevaluatedetails.PendEvaluateDetailsFragment;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.pendpaydetails.PendPayDetailsFragment;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.pendsenddetails.PendSendDetailsFragment;

public class OrderDetailsActivity extends MVPBaseActivity<OrderDetailsContract.View, OrderDetailsPresenter>
        implements OrderDetailsContract.View {
    /**
     * Argument key for the serialized detail response; AlrSendDetailsFragment reads the same
     * literal "OrderDetail".
     */
    public static final String ORDERDETAIL = "OrderDetail";
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_notify)
    TextView tvNotify;
    @BindView(R.id.ll_order_details)
    LinearLayout llOrderDetails;
      /**
       * Kept after onSetUpView so getOrderDetailSuccess can hand the fetched response to the
       * fragment that is on screen.
       */
      Fragment fragment;
    private String userId;
    private String orderState;
    private String orderId;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_order_details;
    }

    /**
     * Writes the extras under the exact keys onSetUpView reads back; evaluate is only read when
     * orderState is "waitEvaluate".
     */
    public static void startActivity(Context context, String userId, String orderId, String orderState,int evaluate) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderState", orderState);
        intent.putExtra("evaluate", evaluate);
        context.startActivity(intent);
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("订单详情");
        FragmentManager fragmentManager =  getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
          fragment = null;
        // The state string selects the fragment: "waitPay", "waitSend", "waitEvaluate" or
        // "sendEd"; for "waitEvaluate" a missing evaluate extra becomes 0.
        switch (getIntent().getStringExtra("orderState")) {
            case "waitPay":
                fragment = new PendPayDetailsFragment();
                break;
            case "waitSend":
                fragment = new PendSendDetailsFragment();
                break;
            case "waitEvaluate":
                fragment = new PendEvaluateDetailsFragment();
                ((PendEvaluateDetailsFragment) fragment).setEvaluate(getIntent().getIntExtra("evaluate", 0));
                break;
            case "sendEd":
                fragment = new AlrSendDetailsFragment();
                break;
        }
        // replace removes whatever fragment is already in the container before adding the chosen
        // one.
        fragmentTransaction.replace(R.id.ll_order_details, fragment);
        fragmentTransaction.commit();
        // These three values are reused by both onSetEntry and onActivityResult, so a later
        // refetch sends the same request.
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        orderId = intent.getStringExtra("orderId");
        orderState = intent.getStringExtra("orderState");
    }


    @Override
    public void onSetEntry() {
        // Only starts the request; the data comes back later through getOrderDetailSuccess.
        presenterImpl.getOrderDetail(userId, orderId, orderState);
    }

    @OnClick(R.id.title_back_id)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void getOrderDetailSuccess(GetOrderDetailResponse response) {
        // The notice bar is shown only for a non-empty message and is hidden otherwise, so a
        // notice from an earlier response does not remain on screen.
        if (!TextUtils.isEmpty(response.getNotifyMsg())) {
            tvNotify.setText(response.getNotifyMsg());
            tvNotify.setVisibility(View.VISIBLE);
            tvNotify.setSelected(true);
            tvNotify.requestFocus();//添加获取焦点
        } else {
            tvNotify.setVisibility(View.GONE);
        }
        // A new Bundle is built on every successful fetch, so after a refetch the fragment reads
        // the newest response, not the one from the first load.
        Bundle bundle = new Bundle();
        bundle.putString("orderId",orderId);
        bundle.putSerializable(ORDERDETAIL, response);
        fragment.setArguments(bundle);
        ((RefreshDataListener) fragment).onRefreshData();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so a RESULT_OK from any child screen triggers a refetch.
        if (resultCode == RESULT_OK) {
            presenterImpl.getOrderDetail(userId, orderId, orderState);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
