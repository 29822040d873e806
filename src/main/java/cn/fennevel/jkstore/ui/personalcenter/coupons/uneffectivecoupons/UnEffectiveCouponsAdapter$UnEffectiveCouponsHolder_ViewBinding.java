/*
 * Connects the five text views of an UnEffectiveCouponsHolder to the matching views in a row
 * layout, and later clears them. The constructor finds each view by id under the given source view
 * and stores it in the holder's field. unbind drops its own holder reference first and then nulls
 * each field, so calling it a second time fails at once.
 */
package cn.fennevel.jkstore.ui.personalcenter.coupons.uneffectivecoupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class UnEffectiveCouponsAdapter$UnEffectiveCouponsHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It turns null after unbind, which is how a repeated unbind
   * is detected.
   */
  private UnEffectiveCouponsAdapter.UnEffectiveCouponsHolder target;

  @UiThread
  public UnEffectiveCouponsAdapter$UnEffectiveCouponsHolder_ViewBinding(UnEffectiveCouponsAdapter.UnEffectiveCouponsHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type fails with an exception, and the quoted field name
    // appears in its message.
    target.idCouponsTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupons_title, "field 'idCouponsTitle'", TextView.class);
    target.idCouponsMoney = Utils.findRequiredViewAsType(source, R.id.id_coupons_money, "field 'idCouponsMoney'", TextView.class);
    target.idCouponsFullmoney = Utils.findRequiredViewAsType(source, R.id.id_coupons_fullmoney, "field 'idCouponsFullmoney'", TextView.class);
    target.idStratTime = Utils.findRequiredViewAsType(source, R.id.id_strat_time, "field 'idStratTime'", TextView.class);
    target.idEndTime = Utils.findRequiredViewAsType(source, R.id.id_end_time, "field 'idEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnEffectiveCouponsAdapter.UnEffectiveCouponsHolder target = this.target;
    // A second call to unbind ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row views be collected even while the holder object lives on.
    target.idCouponsTitle = null;
    target.idCouponsMoney = null;
    target.idCouponsFullmoney = null;
    target.idStratTime = null;
    target.idEndTime = null;
  }
}
