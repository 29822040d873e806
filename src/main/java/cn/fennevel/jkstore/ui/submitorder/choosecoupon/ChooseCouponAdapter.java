/*
 * Renders a list of CouponBean objects as selectable coupon rows: scope, amount or discount,
 * minimum-spend line, validity window, origin label, selection mark and a status-dependent colour
 * scheme with badge. The base adapter gets the row count from getDataCount, creates holders
 * through onCreateListenerDataViewHolder and fills them through convertData. convertData runs
 * three independent switches, on coupon type, on time type and on status, with the status switch
 * last so its styling overrides earlier settings. The only event passed out is a click on the
 * row's button, reported through OnItemViewDoClickListener as GET_COUPON with the row's data
 * index.
 */
package cn.fennevel.jkstore.ui.submitorder.choosecoupon;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.CouponBean;
import cn.fennevel.jkstore.util.PriceUtils;

import com.lorvorix.utillib.utils.TimeUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChooseCouponAdapter extends MyListenerAdapter<ChooseCouponAdapter.ChooseCouponViewHolder> {

    private Context context;
    /**
     * Stored by reference, not copied, so rows read whatever the caller's list holds at bind time.
     */
    private ArrayList<CouponBean> lists;

    public OnItemViewDoClickListener getOnItemViewDoClickListener() {
        return onItemViewDoClickListener;
    }

    public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener) {
        this.onItemViewDoClickListener = onItemViewDoClickListener;
    }

    /**
     * May be null, in which case button clicks are ignored.
     */
    private OnItemViewDoClickListener onItemViewDoClickListener;

    public ChooseCouponAdapter(Context context, ArrayList<CouponBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    /**
     * Holders are reused, so each branch sets visibility explicitly rather than relying on the
     * inflated defaults.
     */
    @Override
    protected void convertData(ChooseCouponViewHolder holder, int position, List<Object> payloads) {

        // The type, time type and red-packet fields are switched on as strings, so each must be
        // non-null; switching on a null String throws.
        CouponBean couponBean = lists.get(position);

        /**优惠券限制范围*/
        holder.tvLimit.setText(couponBean.getGoodsScope());

        /**优惠券类型(1: 满减，2: 折扣，3：代金券)*/
        switch (couponBean.getCouponType()) {
            // A voucher has no minimum spend, so the limit line is hidden but keeps its space
            // (INVISIBLE, not GONE).
            case "3":/**代金券*/
                SpannableStringBuilder orderPriceStringBuilder = PriceUtils.formatCouponPrice(context, "¥ ", String.valueOf(couponBean.getMinusMoney()), "");
                holder.tvCutPrice.setText(orderPriceStringBuilder);
                holder.tvLimitPrice.setVisibility(View.INVISIBLE);

                break;
            // When a cap is present the text gets it appended, e.g. full money "100" and cap "20"
            // give "满100元可用,最高减免20元"; an empty or null cap gives only "满100元可用".
            case "1":/**满减*/

                if (!TextUtils.isEmpty(couponBean.getMaxCutPrice())) {
                    holder.tvLimitPrice.setText("满" + couponBean.getFullMoney() + "元可用" + ",最高减免" + couponBean.getMaxCutPrice() + "元");
                } else {
                    holder.tvLimitPrice.setText("满" + couponBean.getFullMoney() + "元可用");
                }
                holder.tvLimitPrice.setVisibility(View.VISIBLE);

                orderPriceStringBuilder = PriceUtils.formatCouponPrice(context, "¥ ", String.valueOf(couponBean.getMinusMoney()), "");
                holder.tvCutPrice.setText(orderPriceStringBuilder);
                break;
            case "2":/**折扣*/

                if (!TextUtils.isEmpty(couponBean.getMaxCutPrice())) {
                    holder.tvLimitPrice.setText("满" + couponBean.getFullMoney() + "元可用" + ",最高减免" + couponBean.getMaxCutPrice() + "元");
                } else {
                    holder.tvLimitPrice.setText("满" + couponBean.getFullMoney() + "元可用");
                }

                holder.tvLimitPrice.setVisibility(View.VISIBLE);

                // A minimum spend that parses to zero ("0", "0.00") hides the line again. A null
                // or non-numeric value throws inside the try, is logged, and leaves the line
                // visible.
                try {
                    double fullMoney = Double.parseDouble(couponBean.getFullMoney());
                    if (fullMoney == 0) {
                        holder.tvLimitPrice.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    Log.w("ChooseCouponAdapter", e);
                }

                // Discounts show the bare number with a " 折" suffix and no currency prefix, unlike
                // the two money types.
                orderPriceStringBuilder = PriceUtils.formatCouponPrice(context, "", String.valueOf(couponBean.getDiscount()), " 折");
                holder.tvCutPrice.setText(orderPriceStringBuilder);

                break;
            // Unknown type codes leave the amount and limit views untouched.
            default:
                break;
        }


        /**使用总类型(1: 时间段，2: 领取后N天内)*/
        switch (couponBean.getTimeType()) {
            // Start and end times are epoch milliseconds held as strings. A non-numeric value
            // makes Long.parseLong throw, which is not caught here.
            case "1":

                String startTimeStr = TimeUtil.getTime(new Date(Long.parseLong(couponBean.getStartTime())), "yyyy.MM.dd");
                String endTimeStr = TimeUtil.getTime(new Date(Long.parseLong(couponBean.getEndTime())), "yyyy.MM.dd");

                holder.tvLimitTime.setText("使用有效期: " + startTimeStr + "-" + endTimeStr);

                break;
            case "2":

                // For this time type, the end-time field carries a day count, not a timestamp.
                int days = Integer.parseInt(couponBean.getEndTime());

                // Status 0 has no receipt time yet, so only the relative period is shown.
                // Otherwise the window runs from the receipt day to that day plus the count, e.g.
                // 30 gives an end date 30 calendar days later; Calendar.add rolls over month and
                // year boundaries.
                if (couponBean.getCouponStatus() == 0) {

                    holder.tvLimitTime.setText("领取后" + days + "天有效");

                } else {

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(Long.parseLong(couponBean.getGetTime()));

                    String startTime = TimeUtil.getTime(calendar.getTime(), "yyyy.MM.dd");

                    calendar.add(Calendar.DAY_OF_YEAR, days);

                    String endTime = TimeUtil.getTime(calendar.getTime(), "yyyy.MM.dd");

                    holder.tvLimitTime.setText("使用有效期: " + startTime + "-" + endTime);

                }

                break;
            default:
                break;
        }

        /**优惠券使用范围*/
        if (couponBean.isNotPlatform()) {

            // The label follows the isNotPlatform flag as coded: true gives the 平台优惠券 text and
            // background, false the 店铺优惠券 ones. Statuses 2 to 4 later replace this background.
            holder.tvCouponType.setBackgroundResource(R.drawable.shape_15_fb4d59_non_non);
            holder.tvCouponType.setText("平台优惠券");

        } else {

            holder.tvCouponType.setBackgroundResource(R.drawable.shape_15_ffa800_non_non);
            holder.tvCouponType.setText("店铺优惠券");

        }

        // GONE removes the mark's space when the coupon is not checked.
        if (couponBean.getChecked()) {

            holder.ivChoose.setVisibility(View.VISIBLE);

        } else {

            holder.ivChoose.setVisibility(View.GONE);

        }

        // Status 0 has no break, so everything it sets (colours, button text, background, badge)
        // is then overwritten by the status 1 block, and both statuses end up with identical
        // styling.
        switch (couponBean.getCouponStatus()) {
            case 0:/*未领取按钮*/

                holder.tvLimitTime.setTextColor(ContextCompat.getColor(context, R.color.cl_999999));
                holder.tvLimit.setTextColor(ContextCompat.getColor(context, R.color.cl_333333));
                holder.tvLimitPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_999999));
                holder.tvCutPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_d51422));

                holder.tvGetCoupon.setVisibility(View.GONE);
                holder.tvGetCoupon.setTextColor(ContextCompat.getColor(context, R.color.cl_d51422));
                holder.tvGetCoupon.setBackgroundResource(R.drawable.shape_13_non_1_d51422);
                holder.tvGetCoupon.setText("立即领取");

                // Only the value "1" shows the new badge; any other non-null value hides it.
                switch (couponBean.getRedPacket()) {
                    case "1":
                        holder.ivCouponStatus.setVisibility(View.VISIBLE);
                        holder.ivCouponStatus.setImageResource(R.drawable.icon_new_one);

                        break;
                    default:
                        holder.ivCouponStatus.setVisibility(View.GONE);
                        break;
                }

                // falls through to the "立即使用" styling below


            case 1:/*立即使用按钮*/

                // For statuses 0 and 1 the button stays GONE, so its click callback can only fire
                // for statuses 2, 3 and 4, where it is made visible.
                holder.tvLimitTime.setTextColor(ContextCompat.getColor(context, R.color.cl_999999));
                holder.tvLimit.setTextColor(ContextCompat.getColor(context, R.color.cl_333333));
                holder.tvLimitPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_999999));
                holder.tvCutPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_f81424));

                holder.tvGetCoupon.setVisibility(View.GONE);
                holder.tvGetCoupon.setTextColor(ContextCompat.getColor(context, R.color.cl_f81424));
                holder.tvGetCoupon.setBackgroundResource(R.drawable.shape_13_non_1_f81424);
                holder.tvGetCoupon.setText("立即使用");

                switch (couponBean.getRedPacket()) {
                    case "1":
                        holder.ivCouponStatus.setVisibility(View.VISIBLE);
                        holder.ivCouponStatus.setImageResource(R.drawable.icon_new_one);

                        break;
                    default:
                        holder.ivCouponStatus.setVisibility(View.GONE);
                        break;
                }

                break;

            // Expired coupons grey out every text, drop the button background and replace both the
            // origin-label background and the badge.
            case 2:/*已失效按钮*/

                holder.tvCouponType.setBackgroundResource(R.drawable.shape_15_666666_non_non);


                holder.tvLimitTime.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                holder.tvLimit.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                holder.tvLimitPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                holder.tvCutPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));

                holder.tvGetCoupon.setVisibility(View.VISIBLE);
                holder.tvGetCoupon.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                holder.tvGetCoupon.setBackground(null);
                holder.tvGetCoupon.setText("已失效");

                holder.ivCouponStatus.setVisibility(View.VISIBLE);
                holder.ivCouponStatus.setImageResource(R.drawable.icon_overdue);

                break;
            // Statuses 3 and 4 share the same used styling and badge.
            case 3:/*已使用按钮*/
            case 4:

                holder.tvCouponType.setBackgroundResource(R.drawable.shape_15_666666_non_non);

                holder.tvLimitTime.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                holder.tvLimit.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                holder.tvLimitPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                holder.tvCutPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));

                holder.tvGetCoupon.setVisibility(View.VISIBLE);
                holder.tvGetCoupon.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                holder.tvGetCoupon.setBackground(null);
                holder.tvGetCoupon.setText("已使用");

                holder.ivCouponStatus.setVisibility(View.VISIBLE);
                holder.ivCouponStatus.setImageResource(R.drawable.icon_use);
                break;
            // Other status values keep whatever colours and badge the holder already had.
            default:
                break;
        }

    }

    @Override
    protected ChooseCouponViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_receive, parent, false);

        return new ChooseCouponViewHolder(view);
    }

    @Override
    protected int getDataCount() {
        // The count always tracks the current size of the held list.
        return lists.size();
    }

    /**
     * An inner, non-static class, so the click handler can read the adapter's listener and call
     * its getRealPosition.
     */
    public class ChooseCouponViewHolder extends ListenerViewHolder {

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


        public ChooseCouponViewHolder(View itemView) {
            super(itemView);

            // Binding must come before any field use below, since the fields are null until Butter
            // Knife fills them.
            ButterKnife.bind(this, itemView);

            // Hidden from creation; convertData shows it only for statuses 2 to 4.
            tvGetCoupon.setVisibility(View.GONE);

            tvGetCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after the holder was created
                    // still gets the click.
                    if (onItemViewDoClickListener != null) {
                        // The layout position is passed through the base adapter's getRealPosition
                        // before being reported, so the callback receives that converted value,
                        // not the raw layout position.
                        onItemViewDoClickListener.onItemViewDoClick(OnItemViewDoClickListener.GET_COUPON,
                                ChooseCouponAdapter.this.getRealPosition(getLayoutPosition()));
                    }
                }
            });

        }
    }

    public interface OnItemViewDoClickListener {
        /**
         * The only action code this adapter ever sends.
         */
        int GET_COUPON = 100;

        void onItemViewDoClick(int action, int position);
    }


}
