/*
 * Lists the coupons offered for a goods item and lets the user claim one. updateData replaces the
 * backing list and refreshes the whole list; convertData fills each row from its CouponBean,
 * choosing texts and visibility from the coupon type, validity type, platform flag, new-user flag
 * and whether it can still be claimed. A tap on a row's receive button goes through
 * GoodCouponViewHolder.onClick to the OnReceiveClickListener with the row's data position.
 */
package cn.fennevel.jkstore.ui.goodstore;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.CouponBean;
import cn.fennevel.jkstore.util.PriceUtils;

import com.lorvorix.utillib.utils.TimeUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MoreCouponAdapter extends MyListenerAdapter<MoreCouponAdapter.GoodCouponViewHolder> {
    private Context context;
    private List<CouponBean> couponBeens;
    private OnReceiveClickListener onReceiveClickListener;

    public MoreCouponAdapter(Context context) {
        this.context = context;
        couponBeens = new ArrayList<>();
    }


    /**
     * Copies the elements into the adapter's own list, so later additions or removals on the
     * caller's list do not show until updateData is called again.
     */
    public void updateData(List<CouponBean> data) {
        couponBeens.clear();
        couponBeens.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    protected void convertData(GoodCouponViewHolder holder, int position, List<Object> list) {
        CouponBean couponBean = couponBeens.get(position);
        SpannableStringBuilder orderPriceStringBuilder;
        holder.tvLimit.setText(couponBean.getGoodsScope());
        // couponType picks the layout: 1 shows the spend threshold and a ¥ amount from minusMoney,
        // 2 shows the threshold and a discount with a ' 折' suffix, 3 shows only the ¥ amount. Any
        // other value leaves tvLimitPrice and tvCutPrice as they were.
        switch (couponBean.getCouponType()) {
            case "1":
                // The maximum-reduction part is appended only when maxCutPrice is non-empty.
                if (!TextUtils.isEmpty(couponBean.getMaxCutPrice())) {
                    holder.tvLimitPrice.setText("满" + couponBean.getFullMoney() + "元可用,最高减免" + couponBean.getMaxCutPrice() + "元");
                } else {
                    holder.tvLimitPrice.setText("满" + couponBean.getFullMoney() + "元可用");
                }
                holder.tvLimitPrice.setVisibility(View.VISIBLE);
                orderPriceStringBuilder = PriceUtils.formatCouponPrice(context, "¥ ", String.valueOf(couponBean.getMinusMoney()), "");
                holder.tvCutPrice.setText(orderPriceStringBuilder);
                break;
            case "2":
                //折扣类型需要判断是否是最高折扣
                if (!TextUtils.isEmpty(couponBean.getMaxCutPrice())) {
                    holder.tvLimitPrice.setText("满" + couponBean.getFullMoney() + "元可用,最高减免" + couponBean.getMaxCutPrice() + "元");
                } else {
                    holder.tvLimitPrice.setText("满" + couponBean.getFullMoney() + "元可用");
                }

                holder.tvLimitPrice.setVisibility(View.VISIBLE);
                // A zero threshold, such as "0" or "0.00", hides the threshold line; an unparsable
                // value is logged and the line stays visible.
                try {
                    if (Double.parseDouble(couponBean.getFullMoney()) == 0) {
                        holder.tvLimitPrice.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    Log.w("MoreCouponAdapter", e);
                }

                orderPriceStringBuilder = PriceUtils.formatCouponPrice(context, "", String.valueOf(couponBean.getDiscount()), " 折");
                holder.tvCutPrice.setText(orderPriceStringBuilder);
                break;
            case "3":
                orderPriceStringBuilder = PriceUtils.formatCouponPrice(context, "¥ ", String.valueOf(couponBean.getMinusMoney()), "");
                holder.tvCutPrice.setText(orderPriceStringBuilder);

                holder.tvLimitPrice.setVisibility(View.INVISIBLE);
                break;
        }

        // Type 1 reads startTime and endTime as epoch milliseconds and shows a yyyy.MM.dd range;
        // type 2 reuses endTime as a day count, so "7" shows valid for 7 days after claiming.
        // Other types leave the row's time text unchanged.
        switch (couponBean.getTimeType()) {
            case "1"://1:代表开始时间和结束时间
                String startTime = TimeUtil.getTime(new Date(Long.parseLong(couponBean.getStartTime())), "yyyy.MM.dd");
                String endTime = TimeUtil.getTime(new Date(Long.parseLong(couponBean.getEndTime())), "yyyy.MM.dd");
                holder.tvLimitTime.setText("使用有效期: " + startTime + "-" + endTime);
                break;
            case "2"://2：表示领取后多少天有效
                int period = Integer.parseInt(couponBean.getEndTime());
                holder.tvLimitTime.setText("领取后" + period + "天有效");
                break;
        }


        // A true isNotPlatform() gets the platform-coupon label and background; false gets the
        // store-coupon label.
        if (couponBean.isNotPlatform()) {
            //平台
            holder.tvCouponType.setBackgroundResource(R.drawable.shape_15_fb4d59_non_non);
            holder.tvCouponType.setText("平台优惠券");
        } else {
            //店铺优惠券
            holder.tvCouponType.setBackgroundResource(R.drawable.shape_15_ffa800_non_non);
            holder.tvCouponType.setText("店铺优惠券");
        }


        // The selection mark is always hidden in this list, and only redPacket "1" shows the
        // new-user icon.
        holder.ivChoose.setVisibility(View.GONE);
        switch (couponBean.getRedPacket()) {
            case "1":
                //新人使用
                holder.ivCouponStatus.setVisibility(View.VISIBLE);
                holder.ivCouponStatus.setImageResource(R.drawable.icon_new_one);
                break;
            default:
                holder.ivCouponStatus.setVisibility(View.GONE);
                break;
        }
        // Claimable coupons get the receive text, outlined background and a clickable button;
        // claimed ones lose the background and the button stops taking clicks.
        if (couponBean.isCanGet()) {
            holder.tvGetCoupon.setText("立即领取");
            holder.tvGetCoupon.setBackgroundResource(R.drawable.shape_13_non_1_d51422);
            holder.tvGetCoupon.setClickable(true);
        } else {
            holder.tvGetCoupon.setText("已领取");
            holder.tvGetCoupon.setBackground(null);
            holder.tvGetCoupon.setClickable(false);
        }

    }


    @Override
    protected GoodCouponViewHolder onCreateListenerDataViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_coupon_receive, viewGroup, false);
        return new GoodCouponViewHolder(inflate);
    }

    @Override
    protected int getDataCount() {
        return couponBeens.size();
    }


    public void setOnReceiveClickListener(OnReceiveClickListener onReceiveClickListener) {
        this.onReceiveClickListener = onReceiveClickListener;
    }


    //领取优惠券
    public interface OnReceiveClickListener {
        void OnReceiveClick(int position);
    }

    public class GoodCouponViewHolder extends ListenerViewHolder {

        @BindView(R.id.tv_coupons_title)
        TextView tvCouponType;
        @BindView(R.id.tv_limit)
        TextView tvLimit;
        @BindView(R.id.tv_limit_price)
        TextView tvLimitPrice;
        @BindView(R.id.tv_limit_time)
        TextView tvLimitTime;
        @BindView(R.id.tv_cut_price)
        TextView tvCutPrice;
        @BindView(R.id.tv_get_coupon)
        TextView tvGetCoupon;
        @BindView(R.id.iv_coupon_status)
        ImageView ivCouponStatus;
        @BindView(R.id.iv_choose)
        ImageView ivChoose;

        /**
         * The layout position is mapped through the base adapter's getRealPosition before it
         * reaches the listener.
         */
        @OnClick(R.id.tv_get_coupon)
        public void onClick() {
            onReceiveClickListener.OnReceiveClick(getRealPosition(getLayoutPosition()));
        }

        public GoodCouponViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and wires the @OnClick handler to the receive button.
            ButterKnife.bind(this, itemView);
        }
    }
}
