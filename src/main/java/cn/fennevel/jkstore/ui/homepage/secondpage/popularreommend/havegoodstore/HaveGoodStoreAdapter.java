package cn.fennevel.jkstore.ui.homepage.secondpage.popularreommend.havegoodstore;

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
import cn.fennevel.jkstore.network.domain.PopularStoreBean;
import cn.fennevel.jkstore.network.domain.PopularRecommendBean;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 人气推荐-有好店: 每行一个店铺(logo、名称、进店), 下面横排最多 MAX_GOODS 个商品。
 * 点店铺回调 doWhat 100, 点商品回调 200 和商品在店铺里的位置。
 */
public class HaveGoodStoreAdapter extends MyListenerAdapter<HaveGoodStoreAdapter.StoreViewHolder> {

    private static final int MAX_GOODS = 3;
    private Context context;
    private ArrayList<PopularStoreBean> list;
    private OnItemViewClickListener storeGoodClickListener;

    public HaveGoodStoreAdapter(Context context, ArrayList<PopularStoreBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.storeGoodClickListener = listener;
    }

    private void onStoreGoodClick(int doWhat, int groupPosition, int position) {
        if (storeGoodClickListener != null) {
            storeGoodClickListener.onItemViewClickListener(doWhat, groupPosition, position);
        }
    }

    @Override
    protected StoreViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_goods, parent, false);
        return new StoreViewHolder(view);
    }

    @Override
    protected void convertData(StoreViewHolder holder, final int position, List<Object> payloads) {
        PopularStoreBean store = list.get(position);
        ImageLoadUtil.loadImage(holder.ivStoreLogo, DomainHelper.getAbstractUrl(store.getStoreLogo()));
        holder.tvStoreName.setText(store.getStoreName());
        holder.llGoods.removeAllViews();
        ArrayList<PopularRecommendBean> goods = store.getStoreGoodsArray();
        for (int i = 0; goods != null && i < goods.size() && i < MAX_GOODS; i++) {
            PopularRecommendBean good = goods.get(i);
            View item = LayoutInflater.from(context).inflate(R.layout.item_special_good, holder.llGoods, false);
            ImageLoadUtil.loadImage((ImageView) item.findViewById(R.id.iv_good_img), DomainHelper.getAbstractUrl(good.getGoodsImage()));
            ((TextView) item.findViewById(R.id.tv_good_name)).setText(good.getGoodsName());
            ((TextView) item.findViewById(R.id.tv_good_price)).setText("¥" + good.getGoodsPrice());
            // 人气推荐的商品只有一个价格
            item.findViewById(R.id.tv_good_market_price).setVisibility(View.GONE);
            final int childPosition = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStoreGoodClick(200, position, childPosition);
                }
            });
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

    public class StoreViewHolder extends MyListenerAdapter.ListenerViewHolder {
        @BindView(R.id.iv_store_logo)
        ImageView ivStoreLogo;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.ll_goods)
        LinearLayout llGoods;

        public StoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStoreGoodClick(100, getRealPosition(getLayoutPosition()), -1);
                }
            });
        }
    }
}
