/*
 * Fills a two-column product list for the local special-sale page from a caller-supplied list of
 * TempSpsfLocalItemBean. MyListenerAdapter drives it: getDataCount reports the list size,
 * onCreateListenerDataViewHolder inflates spsf_item_good into a new holder, and convertData passes
 * the full list plus position to that holder. The holder then lays out and fills one row: side
 * margins, image, prices, labelled name and two badges. The list is kept as the same reference the
 * caller passed in, so later changes to it reach the next count or bind.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.selflocalspecial;

import android.content.Context;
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
import cn.fennevel.supportselflib.R2;
import cn.fennevel.supportselflib.network.domain.TempSpsfLocalItemBean;
import cn.fennevel.supportselflib.ui.util.SelfDomainHelper;
import cn.fennevel.supportselflib.util.SelfPriceUtil;
import cn.fennevel.supportselflib.util.htmlParse.SelfHtmlParse;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.utils.PriceUtils;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自营-本地特卖
 */
public class SelfLocalSpecialAdapter extends MyListenerAdapter<SelfLocalSpecialAdapter
        .LocalSpecialViewHolder> {
    /**
     * Needed by the inner holder for dp/sp conversions and by row inflation.
     */
    private Context context;
    private ArrayList<TempSpsfLocalItemBean> list;

    public SelfLocalSpecialAdapter(Context context, ArrayList<TempSpsfLocalItemBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    protected void convertData(LocalSpecialViewHolder holder, int position, List<Object>
            payloads) {
        holder.bindView(list, position, payloads);
    }

    @Override
    protected LocalSpecialViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int
            viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.spsf_item_good, parent,
                false);
        return new LocalSpecialViewHolder(inflate);
    }

    @Override
    protected int getDataCount() {
        // A null list passed to the constructor makes this throw; an empty one gives zero rows.
        return list.size();
    }

    /**
     * Inner class so bindView can use the adapter's context directly.
     */
    public class LocalSpecialViewHolder extends MyListenerAdapter.ListenerViewHolder {
        @BindView(R2.id.spsf_iv_good_img)
        ImageView spsfIvGoodImg;
        @BindView(R2.id.spsf_tv_good_name)
        TextView spsfTvGoodName;
        @BindView(R2.id.spsf_tv_good_price)
        TextView spsfTvGoodPrice;
        @BindView(R2.id.spsf_tv_market_price)
        TextView spsfTvMarketPrice;
        @BindView(R2.id.spsf_tv_coupon)
        TextView spsfTvCoupon;
        @BindView(R2.id.spsf_tv_boutique)
        TextView spsfTvBoutique;

        public LocalSpecialViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The strike-through flag persists on the TextView, so adding it once here covers
            // every later rebind of this holder.
            spsfTvMarketPrice.setPaintFlags(spsfTvMarketPrice.getPaintFlags() | Paint
                    .STRIKE_THRU_TEXT_FLAG);
        }

        /**
         * position must index into lists; every view in the row is set from the bean found there.
         */
        public void bindView(ArrayList<TempSpsfLocalItemBean> lists, int position, List<Object>
                payloads) {
            TempSpsfLocalItemBean bean = lists.get(position);
            // The cast holds because rows are inflated with the RecyclerView as parent and so
            // carry its layout params type.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView
                    .getLayoutParams();
            // two-column grid: the outer side gets the wider margin
            if (position % 2 == 0) {
                // Even positions get 15dp on the left and 2.5dp on the right; for example,
                // position 3 is odd and gets 15dp on the right instead. Both sides are always set
                // because a recycled holder may have been laid out for the other column.
                layoutParams.leftMargin = DisplayUtil.dip2px(context, 15);
                layoutParams.rightMargin = DisplayUtil.dip2px(context, 2.5f);
            } else {
                layoutParams.rightMargin = DisplayUtil.dip2px(context, 15);
                layoutParams.leftMargin = DisplayUtil.dip2px(context, 2.5f);
            }
            itemView.setLayoutParams(layoutParams);
            ImageLoadUtil.loadImage(spsfIvGoodImg, SelfDomainHelper.getAbstractUrl(bean
                    .getOriginalImg()));
            // The plain name shown here is replaced further down by the parsed version that
            // carries the label.
            spsfTvGoodName.setText(bean.getGoodsName());
            SpannableStringBuilder price = SelfPriceUtil.formatSpsfHomePrice(context, "¥", bean
                    .getShopPrice(), "");
            spsfTvGoodPrice.setText(price);
            spsfTvMarketPrice.setText("¥" + PriceUtils.decimalFormat(bean.getMarketPrice(), 2));
            // Hidden when the market price equals the shop price as text, or is empty. "129"
            // against "99" shows it struck out, while "99" against "99.00" still shows it, since
            // the match is on the raw strings. Two nulls compare equal and hide it.
            if (TextUtils.equals(bean.getMarketPrice(), bean.getShopPrice())) {
                spsfTvMarketPrice.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(bean.getMarketPrice())) {
                spsfTvMarketPrice.setVisibility(View.GONE);
            } else {
                spsfTvMarketPrice.setVisibility(View.VISIBLE);
            }
            StringBuilder allText = new StringBuilder(bean
                    .getGoodsName());
            // Tag read by SelfHtmlParse to draw a label; the drawable id, text size (10sp) and
            // padding (3dp) are embedded as pixel or id integers.
            String textDraw = "<textDraw"
                    + " text=\"" + "自营" + "\" "
                    + "imgType=\"local\" "
                    + " drawRes=\"" + R.drawable.spsf_shape_fc958d + " \""
                    + "textSize=\"" + DisplayUtil.sp2px(context, 10) + " \""
                    + "padding=\"" + DisplayUtil.dip2px(context, 3) + " \"" +
                    "color=\"-1 " + "\"></textDraw> ";
            // Inserted at index 0 so the label comes before the goods name.
            allText.insert(0, textDraw);
            SelfHtmlParse.from(context)
                    .load(allText.toString())
                    .into(spsfTvGoodName);
            // Only the exact string "1" shows the coupon badge. The else branch resets rows that
            // were recycled from an item that had one.
            if ("1".equals(lists.get(position).getIsHaveCoupon())) {
                spsfTvCoupon.setVisibility(View.VISIBLE);
            } else {
                spsfTvCoupon.setVisibility(View.GONE);
            }
            if ("1".equals(lists.get(position).getIsBoutique())) {
                spsfTvBoutique.setVisibility(View.VISIBLE);
            } else {
                spsfTvBoutique.setVisibility(View.GONE);
            }
        }

    }
}
