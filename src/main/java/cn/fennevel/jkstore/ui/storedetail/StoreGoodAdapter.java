/*
 * Common base for store goods lists. It binds the image, name and price from a list of any
 * StoreGood subtype and switches every row between two item layouts through one layoutType value.
 * getDataItemType turns that mode into a view type, and onCreateListenerDataViewHolder inflates
 * the list or grid layout from it. Both layouts must contain the three view ids that
 * GoodViewHolder binds.
 */
package cn.fennevel.jkstore.ui.storedetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.StoreGood;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺的商品（全部商品、某分类下的商品、促销、上新）。setLayoutType: 100 两列网格的条目（默认），200 单列列表的条目
 */
public class StoreGoodAdapter extends MyListenerAdapter<StoreGoodAdapter.GoodViewHolder> {
    protected static final int TYPE_GRID = 100;
    protected static final int TYPE_LIST = 200;
    private Context context;
    /**
     * A wildcard, so subclasses can pass lists of their own bean types; the adapter only reads
     * from it.
     */
    private ArrayList<? extends StoreGood> lists;
    /**
     * One mode for all rows; it starts as grid unless the protected constructor sets it.
     */
    private int layoutType = TYPE_GRID;

    public StoreGoodAdapter(Context context, ArrayList<? extends StoreGood> lists) {
        this.context = context;
        this.lists = lists;
    }

    /**
     * 固定用某一种条目（TYPE_GRID 或 TYPE_LIST）
     */
    protected StoreGoodAdapter(Context context, ArrayList<? extends StoreGood> lists, int layoutType) {
        this(context, lists);
        this.layoutType = layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
        // A full refresh is needed so every visible row is recreated or rebound under the new view
        // type.
        notifyDataSetChanged();
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    @Override
    protected int getDataItemType(int position) {
        // Any value other than TYPE_LIST, e.g. 0 or 300, falls back to the grid.
        return layoutType == TYPE_LIST ? TYPE_LIST : TYPE_GRID;
    }

    @Override
    protected void convertData(GoodViewHolder holder, int position, List<Object> payloads) {
        // The same three fields are bound whichever layout the row uses.
        StoreGood good = lists.get(position);
        ImageLoadUtil.loadImage(holder.ivGoodImg, DomainHelper.getAbstractUrl(good.getGoodsImg()));
        holder.tvGoodName.setText(good.getGoodsName());
        holder.tvGoodPrice.setText("¥" + good.getGoodsPrice());
    }

    @Override
    protected GoodViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType == TYPE_LIST
                ? R.layout.item_store_detail_all_good_list : R.layout.item_store_detail_all_good_grid, parent, false);
        return new GoodViewHolder(view);
    }

    public class GoodViewHolder extends ListenerViewHolder {
        @BindView(R.id.iv_good_img)
        ImageView ivGoodImg;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;

        public GoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
