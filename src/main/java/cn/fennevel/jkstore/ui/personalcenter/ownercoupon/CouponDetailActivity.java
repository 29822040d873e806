/*
 * Shows one coupon's full terms from a CouponBean carried in the launching Intent. startActivity
 * stores the bean under the "CouponBean" extra, and onSetUpView reads it back. onSetUpView then
 * fills in the amount, goods scope, spending threshold, validity period, title label and status
 * styling. Nothing is fetched, so onSetEntry has no work to do. The only click handled is the back
 * arrow, which finishes the screen.
 */
package cn.fennevel.jkstore.ui.personalcenter.ownercoupon;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.CouponBean;
import cn.fennevel.jkstore.util.PriceUtils;

import com.lorvorix.utillib.utils.TimeUtil;

import java.util.Calendar;
import java.util.Date;

public class CouponDetailActivity extends MVPBaseActivity {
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
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_the_coupon_detail;
    }

    /**
     * Entry point for this screen. The key "CouponBean" must match the one read back in
     * onSetUpView, and the bean travels as a Serializable extra.
     */
    public static void startActivity(Context context, CouponBean couponBean) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        intent.putExtra("CouponBean", couponBean);
        context.startActivity(intent);
    }

    @Override
    protected void onSetUpView(Bundle bundle) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("优惠券使用规则");
        // Precondition: the activity was started through startActivity, so the extra is present
        // and holds a CouponBean.
        CouponBean couponBean = (CouponBean) getIntent().getSerializableExtra("CouponBean");
        // Types "1" and "3" show the amount as money with a "¥ " prefix. Type "2" shows it as a
        // discount rate with a " 折" suffix, so a minusMoney of 8 becomes "8 折". Any other type
        // leaves tvCutPrice as the layout set it.
        switch (couponBean.getCouponType()) {
            case "1":
            case "3":
                SpannableStringBuilder orderPriceStringBuilder = PriceUtils.formatCouponPrice(context, "¥ ", String.valueOf(couponBean.getMinusMoney()), "");
                tvCutPrice.setText(orderPriceStringBuilder);
                break;
            case "2":
                SpannableStringBuilder zkPriceStringBuilder = PriceUtils.formatCouponPrice(context, "", String.valueOf(couponBean.getMinusMoney()), " 折");
                tvCutPrice.setText(zkPriceStringBuilder);
                break;
        }
        tvLimit.setText(couponBean.getGoodsScope());

        // The cap clause is added only when maxCutPrice is non-empty. With fullMoney 100 and
        // maxCutPrice 20 the text is "满100元可用,最高减免20元". An empty or null maxCutPrice gives just
        // "满100元可用".
        if (!TextUtils.isEmpty(couponBean.getMaxCutPrice())) {
            tvLimitPrice.setText("满" + couponBean.getFullMoney() + "元可用,最高减免" + couponBean.getMaxCutPrice() + "元");

        } else {
            tvLimitPrice.setText("满" + couponBean.getFullMoney() + "元可用");
        }

        // Time type "1" holds fixed start and end instants as epoch-millisecond strings, each
        // formatted as yyyy.MM.dd. Type "2" reuses endTime as a number of days counted from the
        // claim. Any other type leaves the validity text unset.
        switch (couponBean.getTimeType()) {
            case "1":
                String startTime = TimeUtil.getTime(new Date(Long.parseLong(couponBean.getStartTime())), "yyyy.MM.dd");
                String endTime = TimeUtil.getTime(new Date(Long.parseLong(couponBean.getEndTime())), "yyyy.MM.dd");
                tvLimitTime.setText("使用有效期: " + startTime + "-" + endTime);
                break;
            case "2":
                int day = Integer.parseInt(couponBean.getEndTime());
                // An unclaimed coupon (status 0) has no claim time yet, so only the length is
                // shown; day 7 gives "领取后7天有效".
                if (couponBean.getCouponStatus() == 0) {
                    tvLimitTime.setText("领取后" + day + "天有效");
                } else {

                    // For a claimed coupon, getTime is read as epoch milliseconds and formatted as
                    // the start date. The calendar is then moved forward by day calendar days for
                    // the end date, so with day 7 the end is a week after the claim date. Adding
                    // to DAY_OF_YEAR rolls over into the next year when needed.
                    Calendar calendar = Calendar.getInstance();
                    long getTime = Long.parseLong(couponBean.getGetTime());
                    calendar.setTimeInMillis(getTime);
                    startTime = TimeUtil.getTime(calendar.getTime(), "yyyy.MM.dd");
                    calendar.add(Calendar.DAY_OF_YEAR, day);
                    endTime = TimeUtil.getTime(calendar.getTime(), "yyyy.MM.dd");
                    tvLimitTime.setText("使用有效期: " + startTime + "-" + endTime);
                }
                break;
        }


        // The background chosen here is only a default: statuses 2, 3 and 4 below replace it with
        // a grey one. This block must therefore run before the status switch, or the grey would be
        // overwritten.
        boolean isNotPlatform = couponBean.isNotPlatform();
        if (isNotPlatform) {
            tvCouponType.setBackgroundResource(R.drawable.shape_15_fb4d59_non_non);
            tvCouponType.setText("平台优惠券");
        } else {
            tvCouponType.setBackgroundResource(R.drawable.shape_15_ffa800_non_non);
            tvCouponType.setText("店铺优惠券");
        }
        // Status sets the colours and the action text. Status 0 is the claimable state that
        // OwnerCouponActivity sends to receiveCoupon, and 1 is the state it sets after a
        // successful claim. Statuses 2, 3 and 4 grey every text, keep the action text visible but
        // strip its border, and always show a status icon. An unlisted status leaves the layout's
        // defaults.
        switch (couponBean.getCouponStatus()) {
            case 0:
                tvLimitTime.setTextColor(ContextCompat.getColor(context, R.color.cl_999999));
                tvLimit.setTextColor(ContextCompat.getColor(context, R.color.cl_333333));
                tvLimitPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_999999));
                tvCutPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_d51422));
                tvGetCoupon.setVisibility(View.VISIBLE);
                tvGetCoupon.setTextColor(ContextCompat.getColor(context, R.color.cl_d51422));
                tvGetCoupon.setBackgroundResource(R.drawable.shape_13_non_1_d51422);
                tvGetCoupon.setText("立即领取");
                // The badge is shown only when redPacket is exactly "1"; any other value hides it
                // explicitly.
                String redPacket = couponBean.getRedPacket();
                switch (redPacket) {
                    case "1":
                        ivCouponStatus.setVisibility(View.VISIBLE);
                        ivCouponStatus.setImageResource(R.drawable.icon_new_one);
                        break;
                    default:
                        ivCouponStatus.setVisibility(View.GONE);
                }
                break;
            case 1:
                tvLimitTime.setTextColor(ContextCompat.getColor(context, R.color.cl_999999));
                tvLimit.setTextColor(ContextCompat.getColor(context, R.color.cl_333333));
                tvLimitPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_999999));
                tvCutPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_f81424));
                tvGetCoupon.setVisibility(View.VISIBLE);
                tvGetCoupon.setTextColor(ContextCompat.getColor(context, R.color.cl_f81424));
                tvGetCoupon.setBackgroundResource(R.drawable.shape_13_non_1_f81424);
                tvGetCoupon.setText("立即使用");
                // Same redPacket badge rule as status 0.
                String couponStatus = couponBean.getRedPacket();
                switch (couponStatus) {
                    case "1":
                        ivCouponStatus.setVisibility(View.VISIBLE);
                        ivCouponStatus.setImageResource(R.drawable.icon_new_one);
                        break;
                    default:
                        ivCouponStatus.setVisibility(View.GONE);
                }
                break;
            case 2:
                tvCouponType.setBackgroundResource(R.drawable.shape_15_666666_non_non);
                tvLimitTime.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                tvLimit.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                tvLimitPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                tvCutPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                tvGetCoupon.setVisibility(View.VISIBLE);
                tvGetCoupon.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                // Passing null removes the outlined border that statuses 0 and 1 give the action
                // text.
                tvGetCoupon.setBackground(null);
                tvGetCoupon.setText("已失效");
                ivCouponStatus.setVisibility(View.VISIBLE);
                ivCouponStatus.setImageResource(R.drawable.icon_overdue);
                break;
            case 3:
            case 4:
                tvCouponType.setBackgroundResource(R.drawable.shape_15_666666_non_non);
                tvLimitTime.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                tvLimit.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                tvLimitPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                tvCutPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                tvGetCoupon.setVisibility(View.VISIBLE);
                tvGetCoupon.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                tvGetCoupon.setBackground(null);
                tvGetCoupon.setText("已使用");
                ivCouponStatus.setVisibility(View.VISIBLE);
                ivCouponStatus.setImageResource(R.drawable.icon_use);
                break;
        }
    }

    @Override
    protected void onSetEntry() {
    }

    /**
     * Only the back arrow is bound here; it closes this screen through finishActivity.
     */
    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            default:
                break;
        }
    }

}
