/*
 * Binds each PayBean of the page's list into an item_choose_pay_way row, reading the icon, name
 * and checked flag again on every bind. Because the list is shared rather than copied, changes the
 * page makes show up once it notifies the adapter.
 */
package cn.fennevel.jkstore.ui.pay.choosepay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.R;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式列表：图标、名称和是否选中。列表是页面持有的那个，页面改完选中状态后通知刷新。
 */
public class ChoosePayWayAdapter extends MyListenerAdapter<ChoosePayWayAdapter.PayWayViewHolder> {
    private Context context;
    private ArrayList<PayBean> lists;

    public ChoosePayWayAdapter(Context context, ArrayList<PayBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected void convertData(PayWayViewHolder holder, int position, List<Object> payloads) {
        PayBean payBean = lists.get(position);
        holder.ivPayIcon.setImageResource(payBean.getIconRes());
        holder.tvPayName.setText(payBean.getName());
        // Checked items show icon_radio_sign and the others icon_radio. The image is set on every
        // bind because holders are reused across rows.
        holder.ivChoose.setImageResource(payBean.getChecked() ? R.drawable.icon_radio_sign : R.drawable.icon_radio);
    }

    @Override
    protected PayWayViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_pay_way, parent, false);
        return new PayWayViewHolder(view);
    }

    @Override
    protected int getDataCount() {
        // Reads the list size on each call, so items added to the shared list appear after a
        // notify.
        return lists.size();
    }

    public class PayWayViewHolder extends ListenerViewHolder {
        @BindView(R.id.iv_pay_icon)
        ImageView ivPayIcon;
        @BindView(R.id.tv_pay_name)
        TextView tvPayName;
        @BindView(R.id.iv_choose)
        ImageView ivChoose;

        public PayWayViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from the inflated item view.
            ButterKnife.bind(this, itemView);
        }
    }
}
