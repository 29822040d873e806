/*
 * Connects a search-result item holder to the views of its row. The constructor looks up six views
 * by id in the row's root view and stores them in the holder's fields, and unbind later clears
 * those same fields. The holder is kept between the two calls, so unbind must follow construction
 * and may run only once.
 */
package cn.fennevel.supportselflib.ui.spsfsearch.spsfsearchresult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.supportselflib.R;

public class SpsfSearchGoodAdapter$SpsfSearchGoodViewHolder_ViewBinding implements Unbinder {
  private SpsfSearchGoodAdapter.SpsfSearchGoodViewHolder target;

  @UiThread
  public SpsfSearchGoodAdapter$SpsfSearchGoodViewHolder_ViewBinding(
      SpsfSearchGoodAdapter.SpsfSearchGoodViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name appears in that error.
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
    SpsfSearchGoodAdapter.SpsfSearchGoodViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind fail here instead of
    // repeating the work.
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
