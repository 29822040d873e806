/*
 * Binds local-special goods into two-column item_local_special cells. Each bind first sets the
 * cell's side margins from its column, then loads the image, name and selling price, and last
 * shows or hides the market price. The strike-through on the market price is set once when the
 * holder is made, so binding only changes its text and visibility.
 */
package cn.fennevel.jkstore.ui.localspecial;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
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
import cn.fennevel.jkstore.network.domain.LocalSpecialGoodBean;
import cn.fennevel.jkstore.util.PriceUtils;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 地方特产的两列商品网格：图片、名称、售价，市场价与售价不同时划线显示市场价。
 * 列表是页面持有的那个，页面改完后通知刷新。
 */
public class LocalSpecialAdapter extends MyListenerAdapter<LocalSpecialAdapter.LocalSpecialViewHolder> {
    private Context context;
    private ArrayList<LocalSpecialGoodBean> list;

    public LocalSpecialAdapter(Context context, ArrayList<LocalSpecialGoodBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    protected void convertData(LocalSpecialViewHolder holder, int position, List<Object> payloads) {
        LocalSpecialGoodBean bean = list.get(position);
        // 两列网格：外侧边距大，中间边距小；复用的条目可能换列，所以两边都重设
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Even positions are the left column: position 0 gets 15dp on the left and 2.5dp on the
        // right, position 1 the reverse, which leaves 5dp between the two cards.
        if (position % 2 == 0) {
            layoutParams.leftMargin = DisplayUtil.dip2px(context, 15);
            layoutParams.rightMargin = DisplayUtil.dip2px(context, 2.5f);
        } else {
            layoutParams.leftMargin = DisplayUtil.dip2px(context, 2.5f);
            layoutParams.rightMargin = DisplayUtil.dip2px(context, 15);
        }
        // Writing the params back makes the new margins take effect on the recycled view.
        holder.itemView.setLayoutParams(layoutParams);

        ImageLoadUtil.loadImage(holder.ivGoodImg, DomainHelper.getAbstractUrl(bean.getOriginalImg()));
        holder.tvGoodName.setText(bean.getGoodsName());
        PriceUtils.setPriceText(holder.tvGoodPrice, bean.getShopPrice());
        // The prices are compared as strings, so "20" and "20.00" count as different and the
        // market price still shows.
        if (TextUtils.isEmpty(bean.getMarketPrice()) || TextUtils.equals(bean.getMarketPrice(), bean.getShopPrice())) {
            holder.tvMarketPrice.setVisibility(View.GONE);
        } else {
            // The price is formatted to 2 decimals with a ¥ prefix. Visibility is set back to
            // VISIBLE because a reused holder may have hidden it.
            holder.tvMarketPrice.setText("¥" + PriceUtils.decimalFormat(bean.getMarketPrice(), 2));
            holder.tvMarketPrice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected LocalSpecialViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_local_special, parent, false);
        return new LocalSpecialViewHolder(view);
    }

    @Override
    protected int getDataCount() {
        return list.size();
    }

    public class LocalSpecialViewHolder extends ListenerViewHolder {
        @BindView(R.id.iv_good_img)
        ImageView ivGoodImg;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;
        @BindView(R.id.tv_market_price)
        TextView tvMarketPrice;

        public LocalSpecialViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // ORs the strike-through into the existing flags once per holder; no bind ever clears
            // it.
            tvMarketPrice.setPaintFlags(tvMarketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
