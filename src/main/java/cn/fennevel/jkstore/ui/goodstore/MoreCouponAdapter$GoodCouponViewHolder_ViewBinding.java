/*
 * Connects a coupon row's view holder to its layout: the constructor looks up each required view
 * by id, casts it and stores it in the holder's fields, and routes clicks on the receive button to
 * the holder's onClick. unbind reverses all of this and may run only once.
 */
package cn.fennevel.jkstore.ui.goodstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class MoreCouponAdapter$GoodCouponViewHolder_ViewBinding implements Unbinder {
  private MoreCouponAdapter.GoodCouponViewHolder target;

  private View tvGetCouponView;

  @UiThread
  public MoreCouponAdapter$GoodCouponViewHolder_ViewBinding(
      final MoreCouponAdapter.GoodCouponViewHolder target, View source) {
    this.target = target;

    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupons_title, "field 'tvCouponType'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.tvLimitPrice = Utils.findRequiredViewAsType(source, R.id.tv_limit_price, "field 'tvLimitPrice'", TextView.class);
    target.tvLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'tvLimitTime'", TextView.class);
    target.tvCutPrice = Utils.findRequiredViewAsType(source, R.id.tv_cut_price, "field 'tvCutPrice'", TextView.class);
    // The receive button is also kept in tvGetCouponView so unbind can detach its listener; the
    // debouncing listener drops rapid repeat clicks.
    View view = Utils.findRequiredView(source, R.id.tv_get_coupon, "field 'tvGetCoupon' and method 'onClick'");
    target.tvGetCoupon = Utils.castView(view, R.id.tv_get_coupon, "field 'tvGetCoupon'", TextView.class);
    tvGetCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ivCouponStatus = Utils.findRequiredViewAsType(source, R.id.iv_coupon_status, "field 'ivCouponStatus'", ImageView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreCouponAdapter.GoodCouponViewHolder target = this.target;
    // The first call clears target, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponType = null;
    target.tvLimit = null;
    target.tvLimitPrice = null;
    target.tvLimitTime = null;
    target.tvCutPrice = null;
    target.tvGetCoupon = null;
    target.ivCouponStatus = null;
    target.ivChoose = null;

    tvGetCouponView.setOnClickListener(null);
    tvGetCouponView = null;
  }
}
