/*
 * Lays out one row per store, with its logo and name and, under it, an equal-width horizontal
 * strip of goods whose cells a subclass fills in showGood. Each holder gets a row click listener
 * once, at creation, and each bind rebuilds the goods strip from scratch. Both click kinds go
 * through onStoreGoodClick to one optional listener, with code 100 for the store row and 200 for a
 * good, plus the row and the good's index.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.StoreGoodsBean;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 每行一个店铺(logo、名称、进店), 下面横排最多 MAX_GOODS 个商品格子, 商品怎么显示由 showGood 决定。
 * 点店铺回调 doWhat 100, 点商品回调 200 和商品在店铺里的位置。
 */
public abstract class StoreGoodsAdapter<G> extends MyListenerAdapter<StoreGoodsAdapter.StoreViewHolder> {

    /**
     * Caps the goods per row: a store with 5 goods shows only its first 3.
     */
    private static final int MAX_GOODS = 3;
    private Context context;
    private ArrayList<? extends StoreGoodsBean<G>> list;
    /**
     * Optional; while it is null, onStoreGoodClick drops every click.
     */
    private OnItemViewClickListener storeGoodClickListener;

    public StoreGoodsAdapter(Context context, ArrayList<? extends StoreGoodsBean<G>> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.storeGoodClickListener = listener;
    }

    /**
     * Single exit point for both click kinds, so the null check lives in one place.
     */
    private void onStoreGoodClick(int doWhat, int groupPosition, int position) {
        if (storeGoodClickListener != null) {
            storeGoodClickListener.onItemViewClickListener(doWhat, groupPosition, position);
        }
    }

    /**
     * 在一个商品格子(item_special_good)里显示店铺的一个商品
     */
    protected abstract void showGood(View item, G good);

    @Override
    protected StoreViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_goods, parent, false);
        final StoreViewHolder holder = new StoreViewHolder(view);
        // Set once per holder rather than per bind. The row position is looked up from the holder
        // at click time, and -1 marks that no good was hit.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStoreGoodClick(100, getRealPosition(holder.getLayoutPosition()), -1);
            }
        });
        return holder;
    }

    @Override
    protected void convertData(StoreViewHolder holder, final int position, List<Object> payloads) {
        StoreGoodsBean<G> store = list.get(position);
        ImageLoadUtil.loadImage(holder.ivStoreLogo, DomainHelper.getAbstractUrl(store.getStoreLogo()));
        holder.tvStoreName.setText(store.getStoreName());
        // Holders are reused, so the cells of the previously bound store must be dropped first, or
        // they would pile up in front of the new ones.
        holder.llGoods.removeAllViews();
        ArrayList<G> goods = store.getStoreGoodsArray();
        // Stops at the first of: a null goods list (no cells), the end of the list, or MAX_GOODS.
        // For example, 2 goods give 2 cells and 7 give 3.
        for (int i = 0; goods != null && i < goods.size() && i < MAX_GOODS; i++) {
            View item = LayoutInflater.from(context).inflate(R.layout.item_special_good, holder.llGoods, false);
            showGood(item, goods.get(i));
            // Copied into a final local so each anonymous listener keeps its own index; position
            // is the row as bound here.
            final int childPosition = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStoreGoodClick(200, position, childPosition);
                }
            });
            // Width 0 with weight 1 splits the strip evenly among the cells added, so 2 goods take
            // half each and 3 take a third.
            holder.llGoods.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    @Override
    protected int getDataCount() {
        return list.size();
    }

    public interface OnItemViewClickListener {
        /**
         * @param doWhat 100 店铺, 200 商品
         */
        void onItemViewClickListener(int doWhat, int groupPosition, int position);
    }

    public static class StoreViewHolder extends MyListenerAdapter.ListenerViewHolder {
        @BindView(R.id.iv_store_logo)
        ImageView ivStoreLogo;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.ll_goods)
        LinearLayout llGoods;

        public StoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
