/*
 * Connects a coupon row holder to its views: the constructor looks up eight views by id under the
 * row's root view and stores each one in the holder's matching field, and unbind clears those
 * fields again. The holder reference is the only state this binding keeps.
 */
package cn.fennevel.jkstore.ui.personalcenter.ownercoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class OwnerCouponAdapter$OwnerCouponHolder_ViewBinding implements Unbinder {
  private OwnerCouponAdapter.OwnerCouponHolder target;

  @UiThread
  public OwnerCouponAdapter$OwnerCouponHolder_ViewBinding(
      OwnerCouponAdapter.OwnerCouponHolder target, View source) {
    this.target = target;

    // Each lookup needs a view with this id and class under source; if one is missing or has
    // another class, the library throws, and the quoted field name appears in the message.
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
    OwnerCouponAdapter.OwnerCouponHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds on to
    // the holder.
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
