/*
 * Binds the six views of a goods row holder (image, name, shop price, market price, coupon tag and
 * boutique tag) to its fields by resource id, and nulls them again in unbind. Each lookup in the
 * constructor fails at once if the layout lacks that id or the view has another type, so the
 * holder's fields are all set before the adapter's own constructor code runs. Unbind can succeed
 * only once because it clears the stored target before resetting the fields.
 */
package cn.fennevel.supportselflib.ui.selfhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.supportselflib.R;

public class SelfHomeAdapter$SpsfHomeItemViewHolder_ViewBinding implements Unbinder {
  private SelfHomeAdapter.SpsfHomeItemViewHolder target;

  @UiThread
  public SelfHomeAdapter$SpsfHomeItemViewHolder_ViewBinding(
      SelfHomeAdapter.SpsfHomeItemViewHolder target, View source) {
    this.target = target;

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
    SelfHomeAdapter.SpsfHomeItemViewHolder target = this.target;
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
