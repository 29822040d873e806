/*
 * Turns a mixed list into grouped rows through MyGroupAdapter, with every element as one group.
 * StoreActive elements become activity banners with no children. Every other element is treated as
 * a StoreClassifyGood, which becomes a title row followed by one child row per good. The view type
 * picks both the layout to inflate and the casts used in binding, so every element must be one of
 * these two types.
 */
package cn.fennevel.jkstore.ui.storedetail.storehome;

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
import cn.fennevel.jkstore.network.domain.StoreActive;
import cn.fennevel.jkstore.network.domain.StoreClassifyGood;
import cn.fennevel.jkstore.network.domain.StoreGood;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyGroupAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺首页。每个组是 lists 的一项：StoreActive 是一个活动（占满一行，无子条目）；
 * StoreClassifyGood 是一个分类标题，子条目是它的商品（网格里每个占一列）
 */
public class StoreHomeAdapter extends MyGroupAdapter<MyListenerAdapter.ListenerViewHolder> {
    private static final int TYPE_ACTIVE = 1;
    private static final int TYPE_CAT = 2;
    private static final int TYPE_GOOD = 3;
    private Context context;
    /**
     * Holds StoreActive and StoreClassifyGood objects in display order; the caller owns it.
     */
    private ArrayList<Object> lists;

    public StoreHomeAdapter(Context context, ArrayList<Object> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected int getGroupCount() {
        return lists.size();
    }

    @Override
    protected int getChildrenCount(int groupPosition) {
        Object group = lists.get(groupPosition);
        // Activities, and categories with a null goods array, have no children; a category with 6
        // goods gives 6 child rows after its title.
        if (group instanceof StoreClassifyGood && ((StoreClassifyGood) group).getGoodsInCatArray() != null) {
            return ((StoreClassifyGood) group).getGoodsInCatArray().size();
        }
        return 0;
    }

    @Override
    protected int getGroupItemType(int groupPosition) {
        // Any element that is not a StoreActive is typed as a category.
        return lists.get(groupPosition) instanceof StoreActive ? TYPE_ACTIVE : TYPE_CAT;
    }

    @Override
    protected int getGroupChildItemType(int groupPosition, int childPosition) {
        // Every child is a good, wherever its group sits.
        return TYPE_GOOD;
    }

    @Override
    protected ListenerViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_ACTIVE:
                return new ActiveViewHolder(inflater.inflate(R.layout.item_store_home_active, parent, false));
            case TYPE_CAT:
                return new CatViewHolder(inflater.inflate(R.layout.item_store_home_title, parent, false));
            // The default branch also covers TYPE_GOOD; goods reuse the store's grid cell layout.
            default:
                return new GoodViewHolder(inflater.inflate(R.layout.item_store_detail_all_good_grid, parent, false));
        }
    }

    @Override
    protected void converGroupData(ListenerViewHolder holder, int groupPosition, List<Object> payloads) {
        Object group = lists.get(groupPosition);
        // Branches on the holder class, which follows from the view type, so the other branch
        // always receives a CatViewHolder and a StoreClassifyGood.
        if (holder instanceof ActiveViewHolder) {
            StoreActive active = (StoreActive) group;
            ActiveViewHolder activeHolder = (ActiveViewHolder) holder;
            ImageLoadUtil.loadImage(activeHolder.ivActiveImg, DomainHelper.getAbstractUrl(active.getActImg()));
            activeHolder.tvActiveName.setText(active.getActName());
        } else {
            ((CatViewHolder) holder).tvCatName.setText(((StoreClassifyGood) group).getCatName());
        }
    }

    @Override
    protected void converChildData(ListenerViewHolder holder, int groupPosition, int childPosition, List<Object> payloads) {
        // Only categories report children, so the cast holds, and childPosition stays below the
        // goods array size reported by getChildrenCount.
        StoreGood good = ((StoreClassifyGood) lists.get(groupPosition)).getGoodsInCatArray().get(childPosition);
        GoodViewHolder goodHolder = (GoodViewHolder) holder;
        ImageLoadUtil.loadImage(goodHolder.ivGoodImg, DomainHelper.getAbstractUrl(good.getGoodsImg()));
        goodHolder.tvGoodName.setText(good.getGoodsName());
        goodHolder.tvGoodPrice.setText("¥" + good.getGoodsPrice());
    }

    public class ActiveViewHolder extends ListenerViewHolder {
        @BindView(R.id.iv_active_img)
        ImageView ivActiveImg;
        @BindView(R.id.tv_active_name)
        TextView tvActiveName;

        public ActiveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class CatViewHolder extends ListenerViewHolder {
        @BindView(R.id.tv_cat_name)
        TextView tvCatName;

        public CatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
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
