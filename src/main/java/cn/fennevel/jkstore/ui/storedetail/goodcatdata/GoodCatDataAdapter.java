/*
 * Shows each GoodCatBean's catName in an item_good_cat row, reading straight from the caller's
 * list. Each holder fixes its dividers once at creation, and binding changes only the label.
 */
package cn.fennevel.jkstore.ui.storedetail.goodcatdata;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.GoodCatBean;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺的商品分类列表。条目与头部（"全部宝贝"）同用 item_good_cat：条目显示上分隔线，头部显示下分隔线
 */
public class GoodCatDataAdapter extends MyListenerAdapter<GoodCatDataAdapter.GoodCatViewHolder> {
    private Context context;
    private ArrayList<GoodCatBean> lists;

    public GoodCatDataAdapter(Context context, ArrayList<GoodCatBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    @Override
    protected void convertData(GoodCatViewHolder holder, int position, List<Object> payloads) {
        // Only the label changes per bind; a null catName leaves the row blank.
        holder.tvLabel.setText(lists.get(position).getCatName());
    }

    @Override
    protected GoodCatViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_good_cat, parent, false);
        return new GoodCatViewHolder(view);
    }

    public class GoodCatViewHolder extends ListenerViewHolder {
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.line_bottom)
        View lineBottom;

        public GoodCatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set here rather than on each bind, since every row this adapter creates shows the
            // top line and hides the bottom one.
            line.setVisibility(View.VISIBLE);
            lineBottom.setVisibility(View.GONE);
        }
    }
}
