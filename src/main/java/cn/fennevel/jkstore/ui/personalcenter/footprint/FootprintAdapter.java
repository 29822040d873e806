/*
 * Turns a list of FootmarkBean groups into a grouped list for MyGroupAdapter. Each group gives one
 * date header of type TYPE_TITLE and one TYPE_GOOD row per browsed item. The view type picks the
 * layout, and both kinds share the plain ListenerViewHolder, so binding looks up views by ID each
 * time instead of caching them.
 */
package cn.fennevel.jkstore.ui.personalcenter.footprint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.GetFootMarkBean;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyGroupAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.List;

/**
 * 足迹：每天一组，组头是日期（占满一行），组内是当天浏览的商品（图片 + 价格，按表格排列）。
 */
public class FootprintAdapter extends MyGroupAdapter<MyListenerAdapter.ListenerViewHolder> {
    /**
     * The two view types: onCreateItemViewHolder inflates the title layout for TYPE_TITLE and the
     * good layout for any other type.
     */
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_GOOD = 2;
    private Context context;
    private List<FootmarkBean> lists;

    public FootprintAdapter(Context context, List<FootmarkBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected int getGroupCount() {
        return lists.size();
    }

    @Override
    protected int getChildrenCount(int groupPosition) {
        List<GetFootMarkBean> goods = lists.get(groupPosition).getGetFootMarkBeen();
        // A null goods list counts as zero children rather than failing.
        return goods == null ? 0 : goods.size();
    }

    @Override
    protected int getGroupItemType(int groupPosition) {
        return TYPE_TITLE;
    }

    @Override
    protected int getGroupChildItemType(int groupPosition, int childPosition) {
        return TYPE_GOOD;
    }

    @Override
    protected ListenerViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_TITLE falls through to the good layout.
        int layout = viewType == TYPE_TITLE ? R.layout.item_footprint_title : R.layout.item_footprint_good;
        return new ListenerViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    protected void converGroupData(ListenerViewHolder holder, int groupPosition, List<Object> payloads) {
        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(lists.get(groupPosition).getTime());
    }

    @Override
    protected void converChildData(ListenerViewHolder holder, int groupPosition, int childPosition, List<Object> payloads) {
        // Two-step lookup: the day's group by groupPosition, then the item in that day's list by
        // childPosition.
        GetFootMarkBean bean = lists.get(groupPosition).getGetFootMarkBeen().get(childPosition);
        ImageView ivGood = (ImageView) holder.itemView.findViewById(R.id.iv_good);
        // findViewById runs on every bind because the shared generic holder keeps no view
        // references.
        ImageLoadUtil.loadImage(ivGood, DomainHelper.getAbstractUrl(bean.getGoodsImage()));
        TextView tvPrice = (TextView) holder.itemView.findViewById(R.id.tv_good_price);
        tvPrice.setText("¥" + bean.getGoodsPrice());
    }
}
