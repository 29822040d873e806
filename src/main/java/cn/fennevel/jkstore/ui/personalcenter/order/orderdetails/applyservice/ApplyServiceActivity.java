/*
 * Shows the goods of an order passed in by intent and lets the user choose between refund only and
 * refund with return of goods. Either choice starts ApplyRefundActivity for a result, with the
 * order id, the order info and the mode. The mode travels in the intent's flags, 0 or 1. When that
 * screen answers RESULT_OK, this one passes RESULT_OK on to its own caller.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.applyservice;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.orderdetail.GoodsArrayBean;
import cn.fennevel.jkstore.network.domain.orderdetail.OrderInfoBean;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.GoodsItemDetailsAdapter;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.applyservice.applyrefund.ApplyRefundActivity;

import java.util.List;

/**
 *
 * Describe:申请售后
 */

public class ApplyServiceActivity extends MVPBaseActivity<ApplyServiceContract.View, ApplyServicePresenter>
        implements ApplyServiceContract.View {
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.rv)
    RecyclerView rv;
    String orderId;
    OrderInfoBean orderInfo;
    GoodsItemDetailsAdapter adapter;
    List<GoodsArrayBean> lists;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_apply_service;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("选择服务类型");

        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        // Expects an OrderInfoBean under "orderInfo", and its goods list feeds the adapter
        // directly.
        orderInfo = (OrderInfoBean) intent.getSerializableExtra("orderInfo");
        lists = orderInfo.getGoodsArray();

        adapter = new GoodsItemDetailsAdapter(context, lists);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
    }

    @OnClick(R.id.iv_title_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onSetEntry() {

    }

    /**
     * Both service rows forward the same order id and order info; only the flag value differs.
     */
    @OnClick({R.id.rl_refund, R.id.rl_refund_goods, R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_refund:
                Intent intent = new Intent(this, ApplyRefundActivity.class);
                // The intent flags carry the mode, and ApplyRefundActivity reads them back with
                // getFlags. Flag 0 hides its goods-state row and sends a refund-only request.
                intent.addFlags(0);
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderInfo", orderInfo);
                startActivityForResult(intent, 100);
                break;
            case R.id.rl_refund_goods:
                intent = new Intent(this, ApplyRefundActivity.class);
                // Flag 1 shows the goods-state row, makes that state required, and sends the
                // refund-with-goods request.
                intent.addFlags(1);
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderInfo", orderInfo);
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK is forwarded whatever the request code; any other result leaves this screen
        // open.
        if (resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finishActivity();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
