/*
 * Binds LogisticsBean entries into item_logistics rows, each with a description, a time and a dot
 * view. Only the row at position 0 is tinted red and every other row is gray, so the order of the
 * caller's list decides which entry stands out.
 */
package cn.fennevel.jkstore.ui.personalcenter.logistics;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.LogisticsBean;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.List;

/**
 * 物流跟踪时间线：每条一个节点（描述 + 时间），第一条是最新状态，用红色标出。
 */
public class LogisticsAdapter extends MyListenerAdapter<LogisticsAdapter.LogisticsHolder> {
    private Context context;
    private List<LogisticsBean> lists;

    public LogisticsAdapter(Context context, List<LogisticsBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected LogisticsHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_logistics, parent, false);
        return new LogisticsHolder(view);
    }

    @Override
    protected void convertData(LogisticsHolder holder, int position, List<Object> payloads) {
        LogisticsBean bean = lists.get(position);
        holder.tvContext.setText(bean.getContext());
        holder.tvTime.setText(bean.getTime());
        // The color is set on both branches, so a recycled row that once held position 0 goes back
        // to gray. For example, with three entries, position 0 gets cl_d51422 and positions 1 and
        // 2 get cl_999999.
        int color = ContextCompat.getColor(context, position == 0 ? R.color.cl_d51422 : R.color.cl_999999);
        holder.tvContext.setTextColor(color);
        // The dot takes the same color as the text, as a flat background color.
        holder.vDot.setBackgroundColor(color);
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    class LogisticsHolder extends ListenerViewHolder {
        @BindView(R.id.v_dot)
        View vDot;
        @BindView(R.id.tv_context)
        TextView tvContext;
        @BindView(R.id.tv_time)
        TextView tvTime;

        LogisticsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
