/*
 * Binds the eight views of one NewGuestHolder row by resource id when the holder is built, and
 * clears them again on unbind. The constructor finds each id inside the given row view and casts
 * it to the field's type. unbind nulls the same fields and can run only once per binding.
 */
package cn.fennevel.jkstore.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class NewGuestAdapter$NewGuestHolder_ViewBinding implements Unbinder {
  private NewGuestAdapter.NewGuestHolder target;

  @UiThread
  public NewGuestAdapter$NewGuestHolder_ViewBinding(NewGuestAdapter.NewGuestHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row layout or its view
    // has another type, so all eight ids must exist in the layout passed as source.
    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupons_title, "field 'tvCouponType'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.tvLimitPrice = Utils.findRequiredViewAsType(source, R.id.tv_limit_price, "field 'tvLimitPrice'", TextView.class);
    target.tvLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'tvLimitTime'", TextView.class);
    target.ivCouponStatus = Utils.findRequiredViewAsType(source, R.id.iv_coupon_status, "field 'ivCouponStatus'", ImageView.class);
    target.tvCutPrice = Utils.findRequiredViewAsType(source, R.id.tv_cut_price, "field 'tvCutPrice'", TextView.class);
    target.tvGetCoupon = Utils.findRequiredViewAsType(source, R.id.tv_get_coupon, "field 'tvGetCoupon'", TextView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGuestAdapter.NewGuestHolder target = this.target;
    // A second unbind finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponType = null;
    target.tvLimit = null;
    target.tvLimitPrice = null;
    target.tvLimitTime = null;
    target.ivCouponStatus = null;
    target.tvCutPrice = null;
    target.tvGetCoupon = null;
    target.ivChoose = null;
  }
}
