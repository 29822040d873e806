/*
 * Wires a SubOrderGoodViewHolder to its row views. The constructor finds each required view by id,
 * casts it and fills the holder's fields, and unbind sets those fields to null. A missing or
 * wrongly typed view fails at binding time with the field named in the message, and a second
 * unbind throws because target has already been cleared.
 */
package cn.fennevel.jkstore.ui.submitorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class SubOrderGoodAdapter$SubOrderGoodViewHolder_ViewBinding implements Unbinder {
  private SubOrderGoodAdapter.SubOrderGoodViewHolder target;

  @UiThread
  public SubOrderGoodAdapter$SubOrderGoodViewHolder_ViewBinding(
      SubOrderGoodAdapter.SubOrderGoodViewHolder target, View source) {
    this.target = target;

    target.ivGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_good_img, "field 'ivGoodImg'", RoundedImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodSpec = Utils.findRequiredViewAsType(source, R.id.tv_good_spec, "field 'tvGoodSpec'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    // The holder field tvGooCount is filled from the view with id tv_good_count.
    target.tvGooCount = Utils.findRequiredViewAsType(source, R.id.tv_good_count, "field 'tvGooCount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SubOrderGoodAdapter.SubOrderGoodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodImg = null;
    target.tvGoodName = null;
    target.tvGoodSpec = null;
    target.tvGoodPrice = null;
    target.tvGooCount = null;
  }
}
