/*
 * Lists logistics entries from a shared OrderLogisticsBean list. Each bind reads the bean at the
 * data position and shows its company name and its number after a fixed label. The row count
 * follows the list size on each call, so changes reach the screen after the owner notifies the
 * adapter.
 */
package cn.fennevel.jkstore.ui.personalcenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.OrderLogisticsBean;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.List;

/**
 * 个人中心的最新物流：每条显示快递公司和快递单号，点击由 PersonalCenterFragment 打开物流详情。
 */
public class LogisticListAdapter extends MyListenerAdapter<LogisticListAdapter.LogisticHolder> {
    private Context context;
    private List<OrderLogisticsBean> lists;

    public LogisticListAdapter(Context context, List<OrderLogisticsBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected LogisticHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_logistics_list, parent, false);
        return new LogisticHolder(view);
    }

    @Override
    protected void convertData(LogisticHolder holder, int position, List<Object> payloads) {
        OrderLogisticsBean bean = lists.get(position);
        holder.tvShippingName.setText(bean.getName());
        // Prefixes getNu's value with the fixed tracking-number label.
        holder.tvShippingNumber.setText("快递单号：" + bean.getNu());
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    class LogisticHolder extends ListenerViewHolder {
        @BindView(R.id.tv_shipping_name)
        TextView tvShippingName;
        @BindView(R.id.tv_shipping_number)
        TextView tvShippingNumber;

        LogisticHolder(View itemView) {
            super(itemView);
            // Fills tvShippingName and tvShippingNumber from the inflated item_logistics_list
            // view.
            ButterKnife.bind(this, itemView);
        }
    }
}
