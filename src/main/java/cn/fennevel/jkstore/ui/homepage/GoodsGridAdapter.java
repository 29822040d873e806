/*
 * Fills a two-column product grid with cells showing an image, name, sale price and a
 * struck-through market price. The list is any subtype of GridGoodBean, so several screens share
 * one adapter. Binding lives in the public static holder's showGood, so code outside this adapter
 * can bind the same cell layout through the holder.
 */
package cn.fennevel.jkstore.ui.homepage;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.GridGoodBean;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 两列的商品格子(图片、名称、售价、划掉的市场价)。特产推荐、人气特产、特产分类、进口商品、首页今日有折共用
 */
public class GoodsGridAdapter extends MyListenerAdapter<GoodsGridAdapter.GoodViewHolder> {

    private Context context;
    /**
     * The wildcard lets callers pass a list of any GridGoodBean subtype; through it the adapter
     * can only read, never add.
     */
    private ArrayList<? extends GridGoodBean> list;

    public GoodsGridAdapter(Context context, ArrayList<? extends GridGoodBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    protected GoodViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_special_good, parent, false);
        return new GoodViewHolder(view);
    }

    @Override
    protected void convertData(GoodViewHolder holder, int position, List<Object> payloads) {
        // Binding is delegated to the holder so it is written once, inside showGood.
        holder.showGood(list.get(position));
    }

    @Override
    protected int getDataCount() {
        return list.size();
    }

    /**
     * Public and static so it can be built from a view without an adapter instance.
     */
    public static class GoodViewHolder extends MyListenerAdapter.ListenerViewHolder {
        @BindView(R.id.iv_good_img)
        ImageView ivGoodImg;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;
        @BindView(R.id.tv_good_market_price)
        TextView tvGoodMarketPrice;

        public GoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The strike-through is OR-ed into the existing paint flags once per holder, and
            // recycled holders keep it, so binding never has to reapply it.
            tvGoodMarketPrice.setPaintFlags(tvGoodMarketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        /**
         * 显示一个商品, 没有市场价时市场价隐藏(占位)
         */
        public void showGood(GridGoodBean bean) {
            ImageLoadUtil.loadImage(ivGoodImg, DomainHelper.getAbstractUrl(bean.getGoodsImage()));
            tvGoodName.setText(bean.getGoodsName());
            // The sale price is prefixed as given, so "9.9" shows as "¥9.9".
            tvGoodPrice.setText("¥" + bean.getGoodShopPrice());
            // TextUtils.isEmpty covers both null and "", so either one hides the market price.
            if (!TextUtils.isEmpty(bean.getGoodMarketPrice())) {
                tvGoodMarketPrice.setText("¥" + bean.getGoodMarketPrice());
                tvGoodMarketPrice.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the line's space, so cells with and without a
                // market price stay the same height.
                tvGoodMarketPrice.setVisibility(View.INVISIBLE);
            }
        }
    }
}
