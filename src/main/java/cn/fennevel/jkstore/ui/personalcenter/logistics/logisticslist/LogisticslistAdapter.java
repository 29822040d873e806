/*
 * Binds each LogisticsListBean into an item_logistics_list row that shows a numbered package label
 * with the shipping company and the waybill number.
 */
package cn.fennevel.jkstore.ui.personalcenter.logistics.logisticslist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.LogisticsListBean;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.List;

/**
 * 一个订单的多个包裹：每条显示快递公司和物流单号，点击打开该包裹的物流详情。
 */
public class LogisticslistAdapter extends MyListenerAdapter<LogisticslistAdapter.LogisticslistHolder> {
    private Context context;
    private List<LogisticsListBean> lists;

    public LogisticslistAdapter(Context context, List<LogisticsListBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected LogisticslistHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_logistics_list, parent, false);
        return new LogisticslistHolder(view);
    }

    @Override
    protected void convertData(LogisticslistHolder holder, int position, List<Object> payloads) {
        LogisticsListBean bean = lists.get(position);
        // Package numbers count from 1 by adapter position: the third row, position 2, reads
        // "包裹3：" followed by the company name. The number follows row order, not any field of the
        // bean.
        holder.tvShippingName.setText("包裹" + (position + 1) + "：" + bean.getShippingName());
        // The waybill text comes from getInvoiceNo.
        holder.tvShippingNumber.setText("物流单号：" + bean.getInvoiceNo());
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    class LogisticslistHolder extends ListenerViewHolder {
        @BindView(R.id.tv_shipping_name)
        TextView tvShippingName;
        @BindView(R.id.tv_shipping_number)
        TextView tvShippingNumber;

        LogisticslistHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
