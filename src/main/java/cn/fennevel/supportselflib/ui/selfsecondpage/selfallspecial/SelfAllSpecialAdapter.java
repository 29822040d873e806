/*
 * Feeds a RecyclerView with product cards built from a list of TempSpsfLocalItemBean entries,
 * which the adapter holds by reference. The base adapter asks for the item count and for new
 * holders, then calls convertData, which hands the list and position to the holder's bindView.
 * Each holder looks up its views once when created. On every bind it sets margins from the
 * position's parity, loads the image and prefixes the name with a label tag. It then formats the
 * prices and shows or hides the market price, coupon and boutique views.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.selfallspecial;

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
 * description：自营全部特卖 Adapter
 */
public class SelfAllSpecialAdapter extends MyListenerAdapter<SelfAllSpecialAdapter.LocalSpecialViewHolder> {

    private Context context;
    /**
     * Held by reference, so the caller's changes show up in the next count and bind.
     */
    private ArrayList<TempSpsfLocalItemBean> list;

    public SelfAllSpecialAdapter(Context context, ArrayList<TempSpsfLocalItemBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    protected void convertData(LocalSpecialViewHolder holder, int position, List<Object> payloads) {
        holder.bindView(list, position, payloads);
    }

    @Override
    protected LocalSpecialViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.spsf_item_good, parent, false);
        return new LocalSpecialViewHolder(view);
    }

    @Override
    protected int getDataCount() {
        // Reads the list on every call, so an empty list gives zero data rows.
        return list.size();
    }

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
            // Set only once per holder: OR-ing in the strike-through flag keeps the existing paint
            // flags, and the flag stays in place across later binds.
            spsfTvMarketPrice.setPaintFlags(spsfTvMarketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        public void bindView(ArrayList<TempSpsfLocalItemBean> lists, int position, List<Object> payloads) {
            TempSpsfLocalItemBean bean = lists.get(position);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Even positions get a 15dp left and a 2.5dp right margin, and odd positions the
            // reverse; for example, position 0 has 15dp on its left and position 1 has 15dp on its
            // right.
            if (position % 2 == 0) {
                params.leftMargin = DisplayUtil.dip2px(context, 15f);
                params.rightMargin = DisplayUtil.dip2px(context, 2.5f);
            } else {
                params.rightMargin = DisplayUtil.dip2px(context, 15f);
                params.leftMargin = DisplayUtil.dip2px(context, 2.5f);
            }
            itemView.setLayoutParams(params);
            ImageLoadUtil.loadImage(spsfIvGoodImg, SelfDomainHelper.getAbstractUrl(bean.getOriginalImg()));
            StringBuilder allText = new StringBuilder(bean.getGoodsName());
            // Builds a textDraw tag that carries the label text, a background drawable id, a text
            // size and padding already converted to px, and color -1. It then places the tag
            // before the goods name so that SelfHtmlParse processes the label ahead of the name.
            String textDraw = "<textDraw text=\"自营\" imgType=\"local\"  drawRes=\""
                    + R.drawable.spsf_shape_fc958d + " \"textSize=\""
                    + DisplayUtil.sp2px(context, 10f) + " \"padding=\""
                    + DisplayUtil.dip2px(context, 3f) + " \"color=\"-1 \"></textDraw> ";
            allText.insert(0, textDraw);
            SelfHtmlParse.from(context).load(allText.toString()).into(spsfTvGoodName);
            SpannableStringBuilder price = SelfPriceUtil.formatSpsfHomePrice(context, "¥", bean.getShopPrice(), "");
            spsfTvGoodPrice.setText(price);
            spsfTvMarketPrice.setText("¥" + PriceUtils.decimalFormat(bean.getMarketPrice(), 2));
            // Hidden when both price strings are equal as text or when the market price is empty,
            // otherwise shown; for example, "99" against "99.00" is not equal text, so the
            // struck-through price still shows.
            if (TextUtils.equals(bean.getMarketPrice(), bean.getShopPrice())) {
                spsfTvMarketPrice.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(bean.getMarketPrice())) {
                spsfTvMarketPrice.setVisibility(View.GONE);
            } else {
                spsfTvMarketPrice.setVisibility(View.VISIBLE);
            }
            // Only the exact string "1" shows the coupon label, and null or any other value hides
            // it. Both branches set visibility because a recycled holder still has the previous
            // item's state.
            if ("1".equals(lists.get(position).getIsHaveCoupon())) { //有优惠券
                spsfTvCoupon.setVisibility(View.VISIBLE);
            } else {
                spsfTvCoupon.setVisibility(View.GONE);
            }
            // Follows the same rule as the coupon: exactly "1" shows the boutique label.
            if ("1".equals(lists.get(position).getIsBoutique())) {// 精品
                spsfTvBoutique.setVisibility(View.VISIBLE);
            } else {
                spsfTvBoutique.setVisibility(View.GONE);
            }
        }
    }
}
