/*
 * Binds one calendar cell per list entry. A non-null DaySignBean shows its day number and reveals
 * the sign mark when isSign is "1", while a null entry renders as a blank cell. The item count is
 * exactly the list size, blanks included, so the caller builds the padded list.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.everydaysignin;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.DaySignBean;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到日历: 一格一天, 已签到("1")的日子显示"已签"; 列表末尾补齐一周的 null 为空格
 */
public class CalendarAdapter extends MyListenerAdapter<CalendarAdapter.DayViewHolder> {

    private Context context;
    private ArrayList<DaySignBean> list;

    public CalendarAdapter(Context context, ArrayList<DaySignBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    protected DayViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_calendar_day, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    protected void convertData(DayViewHolder holder, int position, List<Object> payloads) {
        DaySignBean bean = list.get(position);
        // Reused holders may still show an earlier day, so a blank cell clears the text and hides
        // the mark explicitly.
        if (bean == null) {
            holder.tvDay.setText("");
            holder.tvSign.setVisibility(View.INVISIBLE);
            return;
        }
        holder.tvDay.setText(String.valueOf(bean.getDay()));
        // Any other value, including null, leaves the mark hidden. INVISIBLE rather than GONE
        // keeps the mark's space in the cell.
        holder.tvSign.setVisibility(TextUtils.equals(bean.getIsSign(), "1") ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected int getDataCount() {
        return list.size();
    }

    public class DayViewHolder extends MyListenerAdapter.ListenerViewHolder {
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_sign)
        TextView tvSign;

        public DayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
