/*
 * Shows tracking details for one shipment, identified by a carrier value and a tracking number
 * that startActivity passes as intent extras. onSetEntry reads the extras, asks the presenter for
 * the details and fills the carrier and number labels at once. When the presenter reports success,
 * the state code is mapped to a label and the list contents are replaced in place. The success
 * handler needs the list and adapter that onSetUpView builds.
 */
package cn.fennevel.jkstore.ui.personalcenter.logistics;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.LogisticsBean;
import cn.fennevel.jkstore.network.response.LogisticsDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends MVPBaseActivity<LogisticsContract.View, LogisticsPresenter> implements LogisticsContract.View {

    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_shipping_name)
    TextView tvShippingName;
    @BindView(R.id.tv_shipping_number)
    TextView tvShippingNumber;
    @BindView(R.id.tv_shipping_mobile)
    TextView tvShippingMobile;
    @BindView(R.id.tv_goods_state)
    TextView tvGoodsState;
    String com;
    String nu;
    /**
     * Backing list shared with logisticsAdapter. It is only assigned in onSetUpView and is
     * afterwards cleared and refilled, so the adapter always holds this same instance.
     */
    List<LogisticsBean> lists;
    LogisticsAdapter logisticsAdapter;

    /**
     * The extra keys "com" and "nu" must match what onSetEntry reads back.
     */
    public static void startActivity(Context context, String com, String nu) {
        Intent intent = new Intent(context, LogisticsActivity.class);
        intent.putExtra("com", com);
        intent.putExtra("nu", nu);
        context.startActivity(intent);
    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("物流信息");
        lists = new ArrayList<>();
        logisticsAdapter = new LogisticsAdapter(context, lists);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(logisticsAdapter);
    }

    @Override
    protected void onSetEntry() {
        Intent intent = getIntent();
        com = intent.getStringExtra("com");
        nu = intent.getStringExtra("nu");
        // The request goes out before the labels are filled; its result comes back later through
        // getLogisticsDetailSuccess.
        presenterImpl.getLogisticsDetail(com, nu);

        tvShippingName.setText(com);
        tvShippingNumber.setText(nu);
    }

    @OnClick(R.id.iv_title_back)
    public void onClick() {
        finish();
    }

    @Override
    public void getLogisticsDetailSuccess(LogisticsDetailResponse response) {
        String state = "";
        // Maps the state code string to a display label; for example "3" becomes 已签收. Any code
        // outside 0 to 7 leaves state empty, so the label is blanked.
        switch (response.getState()) {
            case "0":
                state = "在途中";
                break;
            case "1":
                state = "已揽收";
                break;
            case "2":
                state = "疑难";
                break;
            case "3":
                state = "已签收";
                break;
            case "4":
                state = "退签";
                break;
            case "5":
                state = "同城派送中";
                break;
            case "6":
                state = "退回";
                break;
            case "7":
                state = "转单";
                break;
        }
        tvGoodsState.setText(state);
        // The phone field always gets a fixed placeholder text and is not taken from the response.
        tvShippingMobile.setText("暂无");
        // Replaces old entries instead of appending, so a repeated response shows only the latest
        // tracking data.
        lists.clear();
        lists.addAll(response.getData());
        logisticsAdapter.notifyDataSetChanged();
    }
}
