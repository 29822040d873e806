/*
 * Shows one refund/after-sale record. startActivity passes the record id as the "backId" extra,
 * onSetEntry reads it and asks the presenter for the detail, and afterSaleAndRefundDetailSuccess
 * fills the bound views. Each text field goes through the setEmptyText overloads, which show a
 * placeholder when the source value is empty. setStates picks the status icon and label from the
 * backStatus and refundStatus codes.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.refund.refunddetail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.response.AfterSaleAndRefundDetailResponse;

import com.lorvorix.utillib.utils.TimeUtil;

/**
 * Describe 退款售后详情
 */
public class RefundDetailActivity extends MVPBaseActivity<RefundDetailContract.View,RefundDetailPresenter>implements RefundDetailContract.View {

    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.iv_refund_states)
    ImageView ivRefundStates;
    @BindView(R.id.tv_refund_states)
    TextView tvRefundStates;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.iv_refund_gowhere)
    TextView ivRefundGowhere;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_refund_type)
    TextView tvRefundType;
    @BindView(R.id.tv_refund_price2)
    TextView tvRefundPrice2;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_num)
    TextView tvRefundNum;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;

    @Override
    protected int onSetContentViewId() {
        return R.layout.item_refund_detail;
    }

    /**
     * Callers should open the screen this way so the extra key matches the one onSetEntry reads;
     * without the extra, onSetEntry gets a null id.
     */
    public static void startActivity(Context context,String backId){
        Intent intent = new Intent(context,RefundDetailActivity.class);
        intent.putExtra("backId",backId);
        context.startActivity(intent);
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("退款/售后");
    }

    @Override
    protected void onSetEntry() {
        String backId = getIntent().getStringExtra("backId");
        // StartApp.getToken() fills the presenter's first parameter, which the presenter stores as
        // the request's userId, next to the record id from the intent.
        presenterImpl.afterSaleAndRefundDetail(StartApp.getToken(),backId);
    }

    @OnClick({R.id.iv_title_back})
    public void onClick() {
        finish();
    }

    @Override
    public void afterSaleAndRefundDetailSuccess(AfterSaleAndRefundDetailResponse response) {
        setEmptyText(ivRefundGowhere,response.getRefundGoWhere());
        // Both price views show "¥" plus the refund money, but the emptiness test uses
        // refundGoWhere, not the money. With refundGoWhere non-empty and money "12.50" the view
        // shows "¥12.50". With refundGoWhere empty it shows the placeholder.
        setEmptyText(tvRefundPrice,response.getRefundGoWhere(),"¥" + response.getRefundMoney());
        setEmptyText(tvRefundPrice2,response.getRefundGoWhere(),"¥" + response.getRefundMoney());
        setEmptyText(tvStoreName,response.getStoreName());
        setEmptyText(tvRefundReason,response.getRefundReason());
        setEmptyText(tvRefundNum,response.getRefundNumber());
        // The raw timestamp is only tested for emptiness; when it is present the view shows the
        // formatted yyyy-MM-dd HH:mm:ss text instead.
        setEmptyText(tvRefundTime,response.getRefundTime(),TimeUtil.timeStamp2DateEx2(response.getRefundTime(),"yyyy-MM-dd HH:mm:ss"));
        setEmptyText(ivRefundGowhere,response.getRefundGoWhere());
        // Type "1" gets the return-and-refund label. Any other non-empty type gets the refund-only
        // label, and an empty type gets the placeholder.
        if (!TextUtils.isEmpty(response.getRefundType())){
            if ("1".equals(response.getRefundType())){
                tvRefundType.setText("退货退款");
            }else {
                tvRefundType.setText("仅退款");
            }
        }else{
            tvRefundType.setText("暂无数据");
        }
        // Only a non-empty backStatus is mapped by setStates; otherwise the wrong icon and the
        // placeholder are shown.
        if (!TextUtils.isEmpty(response.getBackStatus())) {
            setStates(response.getBackStatus(),response.getRefundStatus());
        } else {
            ivRefundStates.setImageResource(R.drawable.icon_worng);
            tvRefundStates.setText("暂无数据");
        }
     }

    private void setEmptyText(TextView view,String str){
        setEmptyText(view,str,null);
    }

    private void setEmptyText(TextView view,String str,String showStr){
        setEmptyText(view,str,showStr,null);
    }

    /**
     * Picks the text in this order: if str is empty, it shows emptyStr, or the default placeholder
     * when emptyStr is empty. Otherwise it shows showStr if that is non-empty, and str itself if
     * not. For example, ("A", null) shows "A", ("A", "¥A") shows "¥A", and ("", "¥") shows the
     * placeholder.
     */
    private void setEmptyText(TextView view,String str,String showStr,String emptyStr){
        if (TextUtils.isEmpty(emptyStr)){
            emptyStr = "暂无数据";
        }
        if (TextUtils.isEmpty(str)){
            view.setText(emptyStr);
        }else{
            if (TextUtils.isEmpty(showStr)){
                view.setText(str);
            }else{
                view.setText(showStr);
            }
        }
    }

    /**
     * backStatus 6, 7 and 8 each get the wrong icon with their own label. 5, 0 and 3 get the
     * success icon with a label that also depends on refundStatus. Any other backStatus gets the
     * wrong icon and the placeholder.
     */
    private void setStates(String backStatus,String refundStatus) {
        if ("6".equals(backStatus)) {
            //已拒绝
            ivRefundStates.setImageResource(R.drawable.icon_worng);
            tvRefundStates.setText("拒绝退款");
        } else if ("7".equals(backStatus)) {
            //已取消
            ivRefundStates.setImageResource(R.drawable.icon_worng);
            tvRefundStates.setText("系统取消");
        } else if ("8".equals(backStatus)) {
            //已取消
            ivRefundStates.setImageResource(R.drawable.icon_worng);
            tvRefundStates.setText("用户取消");
        } else if ("5".equals(backStatus)) {
            // Under 5 and 0, only refundStatus 0 and 9 change the views. Under 3, only 1 and 9 do.
            // Any other refundStatus leaves the icon and label as they already were.
            if ("0".equals(refundStatus)) {
                ivRefundStates.setImageResource(R.drawable.icon_success);
                tvRefundStates.setText("退款中");
            } else if ("9".equals(refundStatus)) {
                ivRefundStates.setImageResource(R.drawable.icon_success);
                tvRefundStates.setText("退货中");
            }
        } else if ("0".equals(backStatus)) {
            if ("0".equals(refundStatus)) {
                ivRefundStates.setImageResource(R.drawable.icon_success);
                tvRefundStates.setText("退款申请通过");
            } else if ("9".equals(refundStatus)) {
                ivRefundStates.setImageResource(R.drawable.icon_success);
                tvRefundStates.setText("退货申请通过");
            }
        } else if ("3".equals(backStatus)) {
            if ("1".equals(refundStatus)) {
                ivRefundStates.setImageResource(R.drawable.icon_success);
                tvRefundStates.setText("退款完成");
            } else if ("9".equals(refundStatus)) {
                ivRefundStates.setImageResource(R.drawable.icon_success);
                tvRefundStates.setText("收到货物开始退款");
            }
        } else {
            ivRefundStates.setImageResource(R.drawable.icon_worng);
            tvRefundStates.setText("暂无数据");
        }
    }
}
