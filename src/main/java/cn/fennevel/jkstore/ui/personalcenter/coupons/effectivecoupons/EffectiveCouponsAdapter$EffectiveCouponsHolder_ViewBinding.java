/*
 * Binds the five TextViews of an effective-coupon row to the holder's fields by view id, and
 * clears them again on unbind. The constructor looks up each view in the row and fails if one is
 * missing or has the wrong type. unbind may run only once per binding.
 */
package cn.fennevel.jkstore.ui.personalcenter.coupons.effectivecoupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class EffectiveCouponsAdapter$EffectiveCouponsHolder_ViewBinding implements Unbinder {
  private EffectiveCouponsAdapter.EffectiveCouponsHolder target;

  @UiThread
  public EffectiveCouponsAdapter$EffectiveCouponsHolder_ViewBinding(EffectiveCouponsAdapter.EffectiveCouponsHolder target,
      View source) {
    this.target = target;

    target.idCouponsTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupons_title, "field 'idCouponsTitle'", TextView.class);
    target.idCouponsMoney = Utils.findRequiredViewAsType(source, R.id.id_coupons_money, "field 'idCouponsMoney'", TextView.class);
    target.idCouponsFullmoney = Utils.findRequiredViewAsType(source, R.id.id_coupons_fullmoney, "field 'idCouponsFullmoney'", TextView.class);
    target.idStratTime = Utils.findRequiredViewAsType(source, R.id.id_strat_time, "field 'idStratTime'", TextView.class);
    target.idEndTime = Utils.findRequiredViewAsType(source, R.id.id_end_time, "field 'idEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EffectiveCouponsAdapter.EffectiveCouponsHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference and then each field releases the row's views from the holder.
    this.target = null;

    target.idCouponsTitle = null;
    target.idCouponsMoney = null;
    target.idCouponsFullmoney = null;
    target.idStratTime = null;
    target.idEndTime = null;
  }
}
