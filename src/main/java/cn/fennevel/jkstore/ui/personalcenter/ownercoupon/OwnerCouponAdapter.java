/*
 * Shows a user's coupons as a list with two groups: group 0 holds usable coupons and group 1 holds
 * expired or used ones, each stored in one slot of a two-element array. The grouped base adapter
 * asks for group counts, child counts and view types. Group 0's header becomes a 1x1 blank view,
 * group 1's header becomes an inflated title row, and every child becomes a coupon row. Callers
 * fill the two lists through the notify methods. A row's button reports back through the click
 * listener with the coupon and its group and child indexes.
 */
package cn.fennevel.jkstore.ui.personalcenter.ownercoupon;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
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
import com.lorvorix.utillib.widget.baseAdapter.MyGroupAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OwnerCouponAdapter
        extends MyGroupAdapter<OwnerCouponAdapter.OwnerCouponViewHolder> {

    private Context context;
    private OnItemViewDoClickListener onItemViewDoClickListener;
    /**
     * View type codes: 100 and 200 are the two group headers and 101 is every coupon child, so the
     * three must stay distinct from one another.
     */
    private static final int NORMAL_COUPON = 100;
    private static final int COUPON = 101;
    private static final int FAILURE_COUPON = 200;
    // index 0: usable coupons, index 1: expired/used coupons
    private ArrayList<CouponBean>[] couponBeans;

    public OnItemViewDoClickListener getOnItemViewDoClickListener() {
        return onItemViewDoClickListener;
    }

    public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener) {
        this.onItemViewDoClickListener = onItemViewDoClickListener;
    }

    public OwnerCouponAdapter(Context context) {
        this.context = context;
        // Both slots start null, and the count and bind code treat a null slot as an empty group
        // until a notify method fills it.
        couponBeans = new ArrayList[2];
    }

    /**
     * Returns the adapter's own array rather than a copy, so edits the caller makes change what
     * the adapter holds.
     */
    public ArrayList<CouponBean>[] getCouponBeans() {
        return couponBeans;
    }

    @Override
    protected int getGroupItemType(int groupPosition) {
        // Only group 1 gets a visible title header; group 0's header type is turned into a blank
        // placeholder in onCreateItemViewHolder.
        return groupPosition == 0 ? NORMAL_COUPON : FAILURE_COUPON;
    }

    @Override
    protected int getGroupChildItemType(int groupPosition, int childPosition) {
        // Every child uses the same row type whatever its group; usable and expired rows differ
        // only in how the coupon's status is styled at bind time.
        return COUPON;
    }

    @Override
    protected OwnerCouponViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        OwnerCouponViewHolder ownerCouponViewHolder;
        View view;
        // Group 0's header and any unknown type get a bare 1x1 pixel View, so the header slot
        // exists but takes almost no space; OwnerCouponEmptyHolder binds nothing into it.
        switch (viewType){
            case NORMAL_COUPON:
                view=new View(context);
                RecyclerView.LayoutParams layoutParams=new RecyclerView.LayoutParams(1,1);
                view.setLayoutParams(layoutParams);
                ownerCouponViewHolder = new OwnerCouponEmptyHolder(view);
                break;
            case COUPON:
                // Inflating against the parent with attachToRoot false gives the row the parent's
                // layout params without adding it, which RecyclerView expects from view holder
                // creation.
                view = LayoutInflater.from(context).inflate(R.layout.item_coupon_receive, parent, false);
                ownerCouponViewHolder = new OwnerCouponHolder(view);

                break;
            case FAILURE_COUPON:
                view=LayoutInflater.from(context).inflate(R.layout.item_failure_coupon_title,parent,false);
                ownerCouponViewHolder = new OwnerCouponEmptyHolder(view);
                break;
            default:
                view=new View(context);
                RecyclerView.LayoutParams params=new RecyclerView.LayoutParams(1,1);
                view.setLayoutParams(params);
                ownerCouponViewHolder = new OwnerCouponEmptyHolder(view);
                break;
        }
        return ownerCouponViewHolder;
    }

    /**
     * Turns a group and child pair into the flat adapter position through the base class, so only
     * that one row redraws. For example, after the coupon at group 0, child 2 is claimed, only
     * that row is bound again.
     */
    public void notifyItemChange(int group, int childr) {
        int realPosition = getItemRealPosition(group, childr);
        notifyItemChanged(realPosition);
    }

    /**
     * Headers carry no data, so there is nothing to bind; group 1's title text comes entirely from
     * its layout.
     */
    @Override
    protected void converGroupData(OwnerCouponViewHolder ownerCouponViewHolder, int groupPosition, List<Object> payloads) {

    }

    @Override
    protected void converChildData(OwnerCouponViewHolder ownerCouponViewHolder, int groupPosition, int childPosition, List<Object> payloads) {
        // Delegates to the holder. Only OwnerCouponHolder overrides the bind, so the empty holders
        // stay untouched.
        ownerCouponViewHolder.onBindViewHolder(groupPosition, childPosition, payloads);
    }

    private boolean isIndexEmpty(int index) {
        return couponBeans[index] == null || couponBeans[index].size() == 0;
    }

    @Override
    protected int getGroupCount() {
        // Gives the highest group index that has data, plus one. Usable coupons alone give 1. Any
        // expired coupons give 2, even when the usable list is empty; group 0 then stays with zero
        // children so expired coupons remain at index 1. Two empty lists give 0.
        int groupCount = 0;
        if (couponBeans[0] != null && couponBeans[0].size() != 0) {
            groupCount = 1;
        }
        if (couponBeans[1] != null && couponBeans[1].size() != 0) {
            groupCount = 2;
        }
        return groupCount;
    }

    /**
     * Base holder for every row. Its bind does nothing, so the header holders can share the single
     * holder type the adapter is declared with.
     */
    class OwnerCouponViewHolder extends MyListenerAdapter.ListenerViewHolder {

        public OwnerCouponViewHolder(View itemView) {
            super(itemView);
        }

        public void onBindViewHolder(int groupPosition,int childPosition,List<Object> payloads){

        }
    }
    class OwnerCouponEmptyHolder extends OwnerCouponViewHolder{


        public OwnerCouponEmptyHolder(View itemView) {
            super(itemView);
        }
    }

    class OwnerCouponHolder extends OwnerCouponViewHolder {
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
         * Indexes of the coupon this holder last bound. The click listener reads them at click
         * time, so they must be refreshed on every rebind of a recycled holder.
         */
        private int groupPosition;
        private int childPosition;


        public OwnerCouponHolder(final View itemView) {
            super(itemView);
            // Binding has to come first: tvGetCoupon stays null until ButterKnife fills it, and
            // the listener is attached right after.
            ButterKnife.bind(this, itemView);
            tvGetCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored when no listener is set. The coupon is looked up from
                    // couponBeans at click time, so the listener gets whatever object sits at the
                    // stored indexes.
                    if (onItemViewDoClickListener != null) {
                        onItemViewDoClickListener.onItemViewDoClick(OnItemViewDoClickListener.GET_COUPON,
                                couponBeans[groupPosition].get(childPosition),
                                groupPosition,
                                childPosition);
                    }
                }
            });

        }

        @Override
        public void onBindViewHolder(int group,int position, List<Object> payloads) {
            // The indexes are stored before anything else, so later clicks refer to this coupon
            // even if a branch below throws.
            this.groupPosition = group;
            this.childPosition = position;
            CouponBean couponBean = OwnerCouponAdapter.this.couponBeans[group].get(position);
            // The coupon type decides the price area. Types "1" and "3" show the minus amount with
            // a "¥ " prefix, and type "2" shows the discount with a " 折" suffix. Any other type
            // leaves both price views as the recycled holder last had them.
            switch (couponBean.getCouponType()) {
                case "1":
                    // The limit line always names the threshold and adds the maximum reduction
                    // only when one is given. For example, full money 100 with a maximum of 20
                    // gives 满100元可用,最高减免20元.
                    if (!TextUtils.isEmpty(couponBean.getMaxCutPrice())) {
                        this.tvLimitPrice.setText("满" + couponBean.getFullMoney() + "元可用,最高减免" + couponBean.getMaxCutPrice() + "元");
                    } else {
                        this.tvLimitPrice.setText("满" + couponBean.getFullMoney() + "元可用");
                    }
                    SpannableStringBuilder orderPriceStringBuilder = PriceUtils.formatCouponPrice(context, "¥ ",
                            String.valueOf(couponBean.getMinusMoney()), "");
                    this.tvCutPrice.setText(orderPriceStringBuilder);
                    this.tvLimitPrice.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    if (!TextUtils.isEmpty(couponBean.getMaxCutPrice())) {
                        this.tvLimitPrice.setText("满" + couponBean.getFullMoney() + "元可用,最高减免" + couponBean.getMaxCutPrice() + "元");
                    } else {
                        this.tvLimitPrice.setText("满" + couponBean.getFullMoney() + "元可用");
                    }
                    this.tvLimitPrice.setVisibility(View.VISIBLE);
                    // A threshold of zero or less hides the line but keeps its space. A value that
                    // is not a number is only logged, and the line stays visible with the raw
                    // text.
                    try {
                        if (Double.parseDouble(couponBean.getFullMoney()) <= 0) {
                            this.tvLimitPrice.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e) {
                        Log.w("ChooseCouponAdapter", e);
                    }
                    orderPriceStringBuilder = PriceUtils.formatCouponPrice(context, "",
                            String.valueOf(couponBean.getDiscount()), " 折");
                    this.tvCutPrice.setText(orderPriceStringBuilder);
                    break;
                case "3":
                    orderPriceStringBuilder = PriceUtils.formatCouponPrice(context, "¥ ",
                            String.valueOf(couponBean.getMinusMoney())
                            , "");
                    this.tvCutPrice.setText(orderPriceStringBuilder);
                    // Type "3" sets no threshold text, so the line is hidden instead of showing
                    // text left over from a previously bound coupon.
                    this.tvLimitPrice.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }
            // Time type "1" reads start and end as epoch-millisecond strings and shows both as
            // yyyy.MM.dd. These parses are not wrapped in a try, so a value that is not a number
            // throws NumberFormatException out of the bind.
            switch (couponBean.getTimeType()) {
                case "1":
                    String start = TimeUtil.getTime(new Date(Long.parseLong(couponBean.getStartTime())),
                            "yyyy.MM.dd");
                    String end = TimeUtil.getTime(new Date(Long.parseLong(couponBean.getEndTime())),
                            "yyyy.MM.dd");
                    this.tvLimitTime.setText("使用有效期: " + start + "-" + end);
                    break;
                case "2":
                    // For time type "2", the end time holds a number of days, not a timestamp; for
                    // example, "7" on an unclaimed coupon shows 领取后7天有效.
                    int date = Integer.parseInt(couponBean.getEndTime());
                    if (couponBean.getCouponStatus() == 0) {//未领取显示领取后的有效天数
                        this.tvLimitTime.setText("领取后" + date + "天有效");
                    } else {
                        // For a coupon that has been received, the range starts at the receive
                        // time and ends that many days later. Calendar carries any day-of-year
                        // overflow into the next month or year, so 7 days after a receipt late in
                        // a month lands in the following month.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(Long.parseLong(couponBean.getGetTime()));
                        start = TimeUtil.getTime(calendar.getTime(), "yyyy.MM.dd");
                        calendar.add(Calendar.DAY_OF_YEAR, date);
                        end = TimeUtil.getTime(calendar.getTime(), "yyyy.MM.dd");
                        this.tvLimitTime.setText("使用有效期: " + start + "-" + end);
                    }
                    break;
                default:
                    break;
            }
            // When isNotPlatform() is true, the tag gets the first background and the "平台优惠券"
            // label; otherwise it gets the second background and "店铺优惠券". Statuses 2 to 4 then
            // overwrite this background with grey, so this block must run before the status
            // switch.
            if (couponBean.isNotPlatform()) {
                this.tvCouponType.setBackgroundResource(R.drawable.shape_15_fb4d59_non_non);
                this.tvCouponType.setText("平台优惠券");
            } else {
                this.tvCouponType.setBackgroundResource(R.drawable.shape_15_ffa800_non_non);
                this.tvCouponType.setText("店铺优惠券");
            }
            // The status drives the colours and the button. Status 0 offers claiming and 1 offers
            // use. Status 2 marks the coupon expired and 3 or 4 marks it used, each with grey
            // colours and its own stamp icon. Every branch sets all the colours and the button
            // text because holders are reused. A status outside 0 to 4 keeps the previous row's
            // styling.
            switch (couponBean.getCouponStatus()) {
                case 0:
                    this.tvLimitTime.setTextColor(ContextCompat.getColor(context, R.color.cl_999999));
                    this.tvLimit.setTextColor(ContextCompat.getColor(context, R.color.cl_333333));
                    this.tvLimitPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_999999));
                    this.tvCutPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_d51422));
                    this.tvGetCoupon.setVisibility(View.VISIBLE);
                    this.tvGetCoupon.setTextColor(ContextCompat.getColor(context,
                            R.color.cl_d51422));
                    this.tvGetCoupon.setBackgroundResource(R.drawable.shape_13_non_1_d51422);
                    this.tvGetCoupon.setText("立即领取");
                    // The stamp icon shows only when redPacket is "1"; otherwise it is removed
                    // from the layout.
                    switch (couponBean.getRedPacket()) {
                        case "1":
                            this.ivCouponStatus.setVisibility(View.VISIBLE);
                            this.ivCouponStatus.setImageResource(R.drawable.icon_new_one);
                            break;
                        default:
                            this.ivCouponStatus.setVisibility(View.GONE);
                            break;
                    }
                    break;
                case 1:
                    this.tvLimitTime.setTextColor(ContextCompat.getColor(context, R.color.cl_999999));
                    this.tvLimit.setTextColor(ContextCompat.getColor(context, R.color.cl_333333));
                    this.tvLimitPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_999999));
                    this.tvCutPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_f81424));
                    this.tvGetCoupon.setVisibility(View.VISIBLE);
                    this.tvGetCoupon.setTextColor(ContextCompat.getColor(context,
                            R.color.cl_f81424));
                    this.tvGetCoupon.setBackgroundResource(R.drawable.shape_13_non_1_f81424);
                    this.tvGetCoupon.setText("立即使用");
                    switch (couponBean.getRedPacket()) {
                        case "1":
                            this.ivCouponStatus.setVisibility(View.VISIBLE);
                            this.ivCouponStatus.setImageResource(R.drawable.icon_new_one);
                            break;
                        default:
                            this.ivCouponStatus.setVisibility(View.GONE);
                            break;
                    }
                    break;
                case 2:
                    this.tvCouponType.setBackgroundResource(R.drawable.shape_15_666666_non_non);
                    this.tvLimitTime.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                    this.tvLimit.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                    this.tvLimitPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                    this.tvCutPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                    this.tvGetCoupon.setVisibility(View.VISIBLE);
                    this.tvGetCoupon.setTextColor(ContextCompat.getColor(context,
                            R.color.cl_666666));
                    // With the background removed, expired and used rows show plain grey text
                    // instead of an outlined button; the click listener stays attached.
                    this.tvGetCoupon.setBackground(null);
                    this.tvGetCoupon.setText("已失效");
                    this.ivCouponStatus.setVisibility(View.VISIBLE);
                    this.ivCouponStatus.setImageResource(R.drawable.icon_overdue);
                    break;
                case 3:
                case 4:
                    this.tvCouponType.setBackgroundResource(R.drawable.shape_15_666666_non_non);
                    this.tvLimitTime.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                    this.tvLimit.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                    this.tvLimitPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                    this.tvCutPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                    this.tvGetCoupon.setVisibility(View.VISIBLE);
                    this.tvGetCoupon.setTextColor(ContextCompat.getColor(context,
                            R.color.cl_666666));
                    this.tvGetCoupon.setBackground(null);
                    this.tvGetCoupon.setText("已使用");
                    this.ivCouponStatus.setVisibility(View.VISIBLE);
                    this.ivCouponStatus.setImageResource(R.drawable.icon_use);
                    break;
            }
        }
    }

    /**
     * Callback for taps on a row's button. The type says which action fired, and GET_COUPON is the
     * only type this adapter sends.
     */
    public interface OnItemViewDoClickListener {
        int GET_COUPON = 100;
        void onItemViewDoClick(int type, CouponBean couponBean, int group, int child);
    }

    /**
     * Replaces the usable list outright and redraws everything, so each call must carry the full
     * set.
     */
    public void notifyUseAbleDataChange(ArrayList<CouponBean> couponBeanAdapter) {
        couponBeans[0] = couponBeanAdapter;
        notifyDataSetChanged();
    }

    /**
     * Appends to the existing expired list rather than replacing it, so pages loaded one after
     * another build up. The first call stores the passed list object itself in the slot.
     */
    public void notifyFailureDataChange(ArrayList<CouponBean> couponBeans) {
        if (this.couponBeans[1] != null) {
            this.couponBeans[1].addAll(couponBeans);
        } else {
            this.couponBeans[1] = couponBeans;
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getChildrenCount(int groupPosition) {
        // A null slot counts as a group with no children.
        return couponBeans[groupPosition] == null ? 0 : couponBeans[groupPosition].size();
    }
}
