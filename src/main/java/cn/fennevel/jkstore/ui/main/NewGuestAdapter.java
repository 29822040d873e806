/*
 * Shows each coupon of a list as one row of the new-guest popup. onCreateListenerDataViewHolder
 * inflates the row layout, convertData passes the list and position to NewGuestHolder.bindView,
 * and getDataCount reports the list size. bindView fills every view of the row from a CouponBean,
 * choosing texts by coupon type, validity type, platform flag and red-packet value. The adapter
 * shares its list object with whoever created it, and notfiy refills that list in place before
 * redrawing all rows.
 */
package cn.fennevel.jkstore.ui.main;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.CouponBean;
import cn.fennevel.jkstore.util.PriceUtils;

import com.lorvorix.utillib.utils.TimeUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * Lists coupons for the new-guest popup. Its rows stay in the list it was created with; notfiy
 * copies new coupons into that list.
 */
public class NewGuestAdapter extends MyListenerAdapter<NewGuestAdapter.NewGuestHolder> {
    /**
     * This is the list object given to the constructor, not a copy, and getDataCount and bindView
     * read it directly, so changes made by the caller appear only after a notify.
     */
    private List<CouponBean> lists;
    private Context context;

    public NewGuestAdapter(Context context, List<CouponBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected void convertData(NewGuestHolder holder, int position, List<Object> payloads) {
        holder.bindView(lists, position, payloads);
    }

    @Override
    protected NewGuestHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_guest, parent, false);
        return new NewGuestHolder(view);
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    /**
     * The adapter's own list is cleared and refilled from the given one, which stays as it is.
     */
    public void notfiy(List<CouponBean> lists) {
        // The argument must be a different object from the adapter's own list, because clear runs
        // first and would empty it before addAll copies from it, leaving no rows.
        this.lists.clear();
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }

    // Prefix and suffix in the small style, the price itself in the big style
    private SpannableStringBuilder formatCouponPrice(Context context, String append, String price, String appendEnd) {
        String pattern = "0.##";
        DecimalFormat f2 = new DecimalFormat(pattern);
        f2.setRoundingMode(RoundingMode.HALF_UP);
        try {
            // Parsing and reformatting keeps at most two decimals with HALF_UP and drops trailing
            // zeros: "12.50" becomes "12.5", "8.00" becomes "8" and "1.236" becomes "1.24". An
            // unparsable or null price is left as it was, and only a stack trace is printed.
            price = f2.format(f2.parse(price));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NullPointerException e1) {
            e1.printStackTrace();
        }
        price = append + price;
        // i is the position of the decimal point in prefix plus price, measured before the suffix
        // is added, and priceLength marks where the suffix begins. For example, prefix "¥ " and
        // price "12.5" give "¥ 12.5", so i is 4 and priceLength is 6.
        int i = price.lastIndexOf('.');
        int priceLength = price.length();
        price = price + appendEnd;
        SpannableStringBuilder sp = new SpannableStringBuilder(price);
        sp.setSpan(new TextAppearanceSpan(context, R.style.guest_style_small), 0, append.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // lastIndexOf returns -1 when there is no point. Both branches style the whole number in
        // the big style, and the first only splits it at the point into two spans.
        if (i > 0) {
            sp.setSpan(new TextAppearanceSpan(context, R.style.guest_style_big), append.length(), i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new TextAppearanceSpan(context, R.style.guest_style_big), i, priceLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new TextAppearanceSpan(context, R.style.guest_style_small), priceLength, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            sp.setSpan(new TextAppearanceSpan(context, R.style.guest_style_big), append.length(), priceLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new TextAppearanceSpan(context, R.style.guest_style_small), priceLength, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    public class NewGuestHolder extends ListenerViewHolder {
        @BindView(R.id.tv_coupons_title)
        TextView tvCouponType;
        @BindView(R.id.tv_limit)
        TextView tvLimit;
        @BindView(R.id.tv_limit_price)
        TextView tvLimitPrice;
        @BindView(R.id.tv_limit_time)
        TextView tvLimitTime;
        @BindView(R.id.iv_coupon_status)
        ImageView ivCouponStatus;
        @BindView(R.id.tv_cut_price)
        TextView tvCutPrice;
        @BindView(R.id.tv_get_coupon)
        TextView tvGetCoupon;
        @BindView(R.id.iv_choose)
        ImageView ivChoose;

        public NewGuestHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(List<CouponBean> lists, int position, List<Object> payloads) {
            CouponBean couponBean = lists.get(position);
            tvLimit.setText(couponBean.getGoodsScope());
            // Types "1" and "3" show getMinusMoney after "¥ ", and type "2" shows getDiscount
            // followed by " 折". Only "1" and "2" show the threshold line. Any other type leaves
            // tvLimitPrice and tvCutPrice as a recycled row last set them, and a null type throws
            // NullPointerException from the switch.
            switch (couponBean.getCouponType()) {
                case "1":
                    if (!TextUtils.isEmpty(couponBean.getMaxCutPrice())) {
                        tvLimitPrice.setText("满" + couponBean.getFullMoney() + "元可用,最高减免" + couponBean.getMaxCutPrice() + "元");
                    } else {
                        tvLimitPrice.setText("满" + couponBean.getFullMoney() + "元可用");
                    }
                    tvLimitPrice.setVisibility(View.VISIBLE);
                    SpannableStringBuilder orderPriceStringBuilder = PriceUtils.formatCouponPrice(context, "¥ ", String.valueOf(couponBean.getMinusMoney()), "");
                    tvCutPrice.setText(orderPriceStringBuilder);
                    break;
                case "3":
                    SpannableStringBuilder orderPriceStringBuilder1 = PriceUtils.formatCouponPrice(context, "¥ ", String.valueOf(couponBean.getMinusMoney()), "");
                    tvCutPrice.setText(orderPriceStringBuilder1);
                    tvLimitPrice.setVisibility(View.INVISIBLE);
                    break;
                case "2":
                    if (!TextUtils.isEmpty(couponBean.getMaxCutPrice())) {
                        tvLimitPrice.setText("满" + couponBean.getFullMoney() + "元可用,最高减免" + couponBean.getMaxCutPrice() + "元");
                    } else {
                        tvLimitPrice.setText("满" + couponBean.getFullMoney() + "元可用");
                    }
                    tvLimitPrice.setVisibility(View.VISIBLE);
                    try {
                        // A zero threshold hides the condition line. A null or non-numeric value
                        // is only logged and leaves the line visible.
                        if (Double.parseDouble(couponBean.getFullMoney()) == 0) {
                            tvLimitPrice.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e) {
                        Log.w("NewGuestAdapter", e);
                    }
                    SpannableStringBuilder orderPriceStringBuilder2 = PriceUtils.formatCouponPrice(context, "", String.valueOf(couponBean.getDiscount()), " 折");
                    tvCutPrice.setText(orderPriceStringBuilder2);
                    break;
            }
            // With type "1", startTime and endTime are parsed as millisecond timestamps and shown
            // as a yyyy.MM.dd range. With type "2", endTime is read as a day count, so "7" gives
            // 领取后7天有效. Non-numeric values throw NumberFormatException, and any other type keeps
            // the previous row's text.
            switch (couponBean.getTimeType()) {
                case "1":
                    String startTime = TimeUtil.getTime(new Date(Long.parseLong(couponBean.getStartTime())), "yyyy.MM.dd");
                    String endTime = TimeUtil.getTime(new Date(Long.parseLong(couponBean.getEndTime())), "yyyy.MM.dd");
                    tvLimitTime.setText("使用有效期: " + startTime + "-" + endTime);
                    break;
                case "2":
                    int period = Integer.parseInt(couponBean.getEndTime());
                    tvLimitTime.setText("领取后" + period + "天有效");
                    break;
            }

            // A true isNotPlatform gives the 平台优惠券 label with its background, and false gives the
            // 店铺优惠券 one.
            if (couponBean.isNotPlatform()) {
                // 平台设置优惠卷
                tvCouponType.setBackgroundResource(R.drawable.shape_15_fb4d59_non_non);
                tvCouponType.setText("平台优惠券");
            } else {
                // 平台设置店铺优惠卷
                tvCouponType.setBackgroundResource(R.drawable.shape_15_ffa800_non_non);
                tvCouponType.setText("店铺优惠券");
            }

            // The choice mark and receive button are hidden on every bind, since a recycled holder
            // may have shown them.
            ivChoose.setVisibility(View.GONE);
            tvGetCoupon.setVisibility(View.GONE);
            // Only red-packet value "1" shows the status icon, and any other value hides it. A
            // null value throws from the switch.
            switch (couponBean.getRedPacket()) {
                case "1":
                    ivCouponStatus.setVisibility(View.VISIBLE);
                    ivCouponStatus.setImageResource(R.drawable.icon_new_one);
                    break;
                default:
                    ivCouponStatus.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
