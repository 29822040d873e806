/*
 * Shows search-result goods as cards in a two-column grid, filling each card from the
 * SearchGoodBean at the same position in the list it was given. The list is held by reference, so
 * its owner adds or clears items and then notifies the adapter, and getDataCount reads the current
 * size each time. convertData sets the card's margins, the boutique and coupon labels, the market
 * price visibility, the image, the name (with a leading textDraw tag for self-support goods) and
 * both prices. The holder binds its views and strikes through the market price once, when it is
 * created.
 */
package cn.fennevel.supportselflib.ui.spsfsearch.spsfsearchresult;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.supportselflib.R;
import cn.fennevel.supportselflib.network.domain.SearchGoodBean;
import cn.fennevel.supportselflib.ui.util.SelfDomainHelper;
import cn.fennevel.supportselflib.util.SelfPriceUtil;
import cn.fennevel.supportselflib.util.htmlParse.SelfHtmlParse;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.utils.PriceUtils;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpsfSearchGoodAdapter extends MyListenerAdapter<SpsfSearchGoodAdapter.SpsfSearchGoodViewHolder> {
    /**
     * Owned by the activity, which clears and refills it in place; every bind indexes straight
     * into it with the adapter position.
     */
    private ArrayList<SearchGoodBean> list;

    public SpsfSearchGoodAdapter(ArrayList<SearchGoodBean> list) {
        this.list = list;
    }

    @Override
    protected void convertData(SpsfSearchGoodViewHolder holder, int position, List<Object> payloads) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
        // Even positions are the left column and odd positions the right: position 0 gets 15dp
        // left and 2.5dp right, position 1 gets 2.5dp left and 15dp right, so the columns leave
        // 5dp between them and 15dp at each screen edge.
        if (position % 2 == 0) {
            params.leftMargin = DisplayUtil.dip2px(holder.itemView.getContext(), 15);
            params.rightMargin = DisplayUtil.dip2px(holder.itemView.getContext(), 2.5f);
        } else {
            params.rightMargin = DisplayUtil.dip2px(holder.itemView.getContext(), 15);
            params.leftMargin = DisplayUtil.dip2px(holder.itemView.getContext(), 2.5f);
        }

        // Setting the params back is what applies the new margins. Both margins are set in each
        // branch because a recycled view keeps the values from its previous position.
        holder.itemView.setLayoutParams(params);
        SearchGoodBean spsfHomeItemBean = list.get(position);

        // Only the exact string "1" shows the boutique label; any other value, or null, hides it.
        if (TextUtils.equals("1", spsfHomeItemBean.getIsBoutique())) {
            holder.spsfTvBoutique.setVisibility(View.VISIBLE);
        } else {
            holder.spsfTvBoutique.setVisibility(View.GONE);
        }

        // Any non-empty coupon value shows the label, whatever its content.
        if (!TextUtils.isEmpty(spsfHomeItemBean.getHaveCoupon())) {
            holder.spsfTvCoupon.setVisibility(View.VISIBLE);
        } else {
            holder.spsfTvCoupon.setVisibility(View.GONE);
        }

        // The market price shows only when it is non-empty and differs from the shop price as
        // text. For example, "120" against "99" shows it, while "99" against "99", or an empty
        // market price, hides it. Because the comparison is textual, "99" and "99.00" count as
        // different.
        if (TextUtils.equals(spsfHomeItemBean.getMarketPrice(), spsfHomeItemBean.getShopPrice())) {
            holder.spsfTvMarketPrice.setVisibility(View.GONE);
        }else {
            if(TextUtils.isEmpty(spsfHomeItemBean.getMarketPrice())){
                holder.spsfTvMarketPrice.setVisibility(View.GONE);
            }else{
                holder.spsfTvMarketPrice.setVisibility(View.VISIBLE);
            }
        }

        ImageLoadUtil.loadImage(holder.spsfIvGoodImg, SelfDomainHelper.getAbstractUrl(spsfHomeItemBean.getOriginalImg()));

        // For self-support goods, a textDraw tag is put in front of the name. The tag carries a
        // local drawable id and a text size and padding converted to pixels, and the combined
        // string is handed to SelfHtmlParse to fill the name view. Other goods get the plain name.
        if (TextUtils.equals(spsfHomeItemBean.getIsSelfSupport(), "1")) {
            StringBuilder allText = new StringBuilder(spsfHomeItemBean.getGoodsName());

            String textDraw = "<textDraw text=\"自营\" imgType=\"local\"  drawRes=\"" + R.drawable.spsf_shape_fc958d + " \""
                    + "textSize=\"" + DisplayUtil.sp2px(holder.spsfTvGoodName.getContext(), 10) + " \""
                    + "padding=\"" + DisplayUtil.dip2px(holder.spsfTvGoodName.getContext(), 3) + " \""
                    + "color=\"-1 \"></textDraw> ";//补齐textDraw标签

            allText.insert(0, textDraw);
            SelfHtmlParse.from(holder.spsfTvGoodName.getContext()).load(allText.toString()).into(holder.spsfTvGoodName);
        }else {
            holder.spsfTvGoodName.setText(spsfHomeItemBean.getGoodsName());
        }
        // The shop price becomes a spannable with a currency prefix. The market price is formatted
        // to two decimals and set even when its view is hidden.
        SpannableStringBuilder price = SelfPriceUtil.formatSpsfHomePrice(holder.itemView.getContext(), "¥", spsfHomeItemBean.getShopPrice(), "");
        holder.spsfTvGoodPrice.setText(price);
        holder.spsfTvMarketPrice.setText("¥" + PriceUtils.decimalFormat(spsfHomeItemBean.getMarketPrice(), 2));
    }

    @Override
    protected SpsfSearchGoodViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and attachToRoot false gives the row RecyclerView layout params,
        // which convertData casts without a check.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.spsf_item_good, parent, false);
        SpsfSearchGoodViewHolder holder = new SpsfSearchGoodViewHolder(inflate);
        return holder;
    }


    @Override
    protected int getDataCount() {
        return list.size();
    }

    class SpsfSearchGoodViewHolder extends ListenerViewHolder {
        @BindView(R.id.spsf_iv_good_img)
        ImageView spsfIvGoodImg;
        @BindView(R.id.spsf_tv_good_name)
        TextView spsfTvGoodName;
        @BindView(R.id.spsf_tv_good_price)
        TextView spsfTvGoodPrice;
        @BindView(R.id.spsf_tv_market_price)
        TextView spsfTvMarketPrice;
        @BindView(R.id.spsf_tv_coupon)
        TextView spsfTvCoupon;
        @BindView(R.id.spsf_tv_boutique)
        TextView spsfTvBoutique;

        public SpsfSearchGoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The strike-through flag is added once here, so every bind of this holder shows the
            // market price crossed out.
            spsfTvMarketPrice.setPaintFlags(spsfTvMarketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
