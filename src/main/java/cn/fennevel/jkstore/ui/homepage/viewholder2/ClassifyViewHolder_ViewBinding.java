/*
 * Fills ClassifyViewHolder's nine view fields from the item view by id and clears them again on
 * unbind. Unlike the activity binding it attaches no listeners; the item click is set in the
 * holder's own constructor.
 */
package cn.fennevel.jkstore.ui.homepage.viewholder2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class ClassifyViewHolder_ViewBinding implements Unbinder {
  private ClassifyViewHolder target;

  @UiThread
  public ClassifyViewHolder_ViewBinding(ClassifyViewHolder target, View source) {
    this.target = target;

    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_market_price, "field 'tvGoodMarketPrice'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.tvGoodAddress = Utils.findRequiredViewAsType(source, R.id.tv_good_address, "field 'tvGoodAddress'", TextView.class);
    target.tvGoodSale = Utils.findRequiredViewAsType(source, R.id.tv_good_sale, "field 'tvGoodSale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyViewHolder target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStoreLogo = null;
    target.tvStoreName = null;
    target.ivImg = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.tvGoodMarketPrice = null;
    target.llOne = null;
    target.tvGoodAddress = null;
    target.tvGoodSale = null;
  }
}
