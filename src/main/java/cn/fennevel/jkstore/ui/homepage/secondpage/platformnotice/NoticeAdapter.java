/*
 * Binds a list of PlatFormData into item_notice rows, each showing only the entry's name. The list
 * is held by reference, so its owner updates it and then refreshes the adapter; the count always
 * equals its size.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.platformnotice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.PlatFormData;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台公告列表: 每行一条公告的标题
 */
public class NoticeAdapter extends MyListenerAdapter<NoticeAdapter.NoticeViewHolder> {

    private Context context;
    private ArrayList<PlatFormData> list;

    public NoticeAdapter(Context context, ArrayList<PlatFormData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    protected NoticeViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice, parent, false);
        return new NoticeViewHolder(view);
    }

    @Override
    protected void convertData(NoticeViewHolder holder, int position, List<Object> payloads) {
        // The name is shown as it is, with no fallback text, so a null name leaves the row empty.
        holder.tvNoticeName.setText(list.get(position).getName());
    }

    @Override
    protected int getDataCount() {
        return list.size();
    }

    public class NoticeViewHolder extends MyListenerAdapter.ListenerViewHolder {
        @BindView(R.id.tv_notice_name)
        TextView tvNoticeName;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
