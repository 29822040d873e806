/*
 * Binds the eight views of one coupon row holder by looking each up by id in the row's view, and
 * releases them again on unbind. The constructor writes the holder's fields directly, and unbind
 * nulls them, so the holder must not touch its views after unbinding.
 */
package cn.fennevel.jkstore.ui.submitorder.choosecoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class ChooseCouponAdapter$ChooseCouponViewHolder_ViewBinding implements Unbinder {
  private ChooseCouponAdapter.ChooseCouponViewHolder target;

  @UiThread
  public ChooseCouponAdapter$ChooseCouponViewHolder_ViewBinding(
      ChooseCouponAdapter.ChooseCouponViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails at bind time if the id is missing from the
    // layout or the view is not the given class, and the quoted field text is used in that error
    // message.
    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupons_title, "field 'tvCouponType'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.tvLimitPrice = Utils.findRequiredViewAsType(source, R.id.tv_limit_price, "field 'tvLimitPrice'", TextView.class);
    target.tvLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'tvLimitTime'", TextView.class);
    target.tvCutPrice = Utils.findRequiredViewAsType(source, R.id.tv_cut_price, "field 'tvCutPrice'", TextView.class);
    target.tvGetCoupon = Utils.findRequiredViewAsType(source, R.id.tv_get_coupon, "field 'tvGetCoupon'", TextView.class);
    target.ivCouponStatus = Utils.findRequiredViewAsType(source, R.id.iv_coupon_status, "field 'ivCouponStatus'", ImageView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCouponAdapter.ChooseCouponViewHolder target = this.target;
    // A second unbind call throws here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so any later call is caught by the check
    // above.
    this.target = null;

    target.tvCouponType = null;
    target.tvLimit = null;
    target.tvLimitPrice = null;
    target.tvLimitTime = null;
    target.tvCutPrice = null;
    target.tvGetCoupon = null;
    target.ivCouponStatus = null;
    target.ivChoose = null;
  }
}
