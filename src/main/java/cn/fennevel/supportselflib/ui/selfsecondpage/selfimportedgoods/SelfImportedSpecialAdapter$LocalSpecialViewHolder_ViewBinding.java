/*
 * Binds a SelfImportedSpecialAdapter.LocalSpecialViewHolder to its item layout. The constructor
 * looks up six views under the given root and stores them in the holder's fields. unbind clears
 * those same six fields and can succeed only once per binding.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.selfimportedgoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.supportselflib.R;

public class SelfImportedSpecialAdapter$LocalSpecialViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private SelfImportedSpecialAdapter.LocalSpecialViewHolder target;

  @UiThread
  public SelfImportedSpecialAdapter$LocalSpecialViewHolder_ViewBinding(
      SelfImportedSpecialAdapter.LocalSpecialViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the stated
    // class. The quoted field name is used only in that error message.
    target.spsfIvGoodImg = Utils.findRequiredViewAsType(source, R.id.spsf_iv_good_img, "field 'spsfIvGoodImg'", ImageView.class);
    target.spsfTvGoodName = Utils.findRequiredViewAsType(source, R.id.spsf_tv_good_name, "field 'spsfTvGoodName'", TextView.class);
    target.spsfTvGoodPrice = Utils.findRequiredViewAsType(source, R.id.spsf_tv_good_price, "field 'spsfTvGoodPrice'", TextView.class);
    target.spsfTvMarketPrice = Utils.findRequiredViewAsType(source, R.id.spsf_tv_market_price, "field 'spsfTvMarketPrice'", TextView.class);
    target.spsfTvCoupon = Utils.findRequiredViewAsType(source, R.id.spsf_tv_coupon, "field 'spsfTvCoupon'", TextView.class);
    target.spsfTvBoutique = Utils.findRequiredViewAsType(source, R.id.spsf_tv_boutique, "field 'spsfTvBoutique'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfImportedSpecialAdapter.LocalSpecialViewHolder target = this.target;
    // A second unbind fails here rather than passing silently, because the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spsfIvGoodImg = null;
    target.spsfTvGoodName = null;
    target.spsfTvGoodPrice = null;
    target.spsfTvMarketPrice = null;
    target.spsfTvCoupon = null;
    target.spsfTvBoutique = null;
  }
}
