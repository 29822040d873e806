/*
 * Connects the six view fields of a LocalSpecialViewHolder to views found by id inside the item
 * view, and later disconnects them. The constructor looks up each view and casts it to the field's
 * declared type. unbind clears the fields so the holder no longer references those views, and it
 * may run only once per binding.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.selfallspecial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.supportselflib.R;

public class SelfAllSpecialAdapter$LocalSpecialViewHolder_ViewBinding implements Unbinder {
  private SelfAllSpecialAdapter.LocalSpecialViewHolder target;

  @UiThread
  public SelfAllSpecialAdapter$LocalSpecialViewHolder_ViewBinding(SelfAllSpecialAdapter.LocalSpecialViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.spsfIvGoodImg = Utils.findRequiredViewAsType(source, R.id.spsf_iv_good_img, "field 'spsfIvGoodImg'", ImageView.class);
    target.spsfTvGoodName = Utils.findRequiredViewAsType(source, R.id.spsf_tv_good_name, "field 'spsfTvGoodName'", TextView.class);
    target.spsfTvGoodPrice = Utils.findRequiredViewAsType(source, R.id.spsf_tv_good_price, "field 'spsfTvGoodPrice'", TextView.class);
    target.spsfTvMarketPrice = Utils.findRequiredViewAsType(source, R.id.spsf_tv_market_price, "field 'spsfTvMarketPrice'", TextView.class);
    target.spsfTvCoupon = Utils.findRequiredViewAsType(source, R.id.spsf_tv_coupon, "field 'spsfTvCoupon'", TextView.class);
    target.spsfTvBoutique = Utils.findRequiredViewAsType(source, R.id.spsf_tv_boutique, "field 'spsfTvBoutique'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SelfAllSpecialAdapter.LocalSpecialViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above and throw.
    this.target = null;

    target.spsfIvGoodImg = null;
    target.spsfTvGoodName = null;
    target.spsfTvGoodPrice = null;
    target.spsfTvMarketPrice = null;
    target.spsfTvCoupon = null;
    target.spsfTvBoutique = null;
  }
}
