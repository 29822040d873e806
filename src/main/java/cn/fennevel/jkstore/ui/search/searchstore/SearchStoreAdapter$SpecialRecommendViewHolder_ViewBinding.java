/*
 * Binds the six views of one search store list item into a SpecialRecommendViewHolder and later
 * clears them. The constructor fills every field from the item view, and unbind nulls the same
 * fields, so the two must name the same fields.
 */
package cn.fennevel.jkstore.ui.search.searchstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class SearchStoreAdapter$SpecialRecommendViewHolder_ViewBinding implements Unbinder {
  private SearchStoreAdapter.SpecialRecommendViewHolder target;

  @UiThread
  public SearchStoreAdapter$SpecialRecommendViewHolder_ViewBinding(
      SearchStoreAdapter.SpecialRecommendViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the source view
    // or has another type, so a layout change fails at binding time instead of leaving a null for
    // later.
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", ImageView.class);
    target.ivStoreGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_store_good_img, "field 'ivStoreGoodImg'", ImageView.class);
    target.tvStoreArea = Utils.findRequiredViewAsType(source, R.id.tv_store_area, "field 'tvStoreArea'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvLabelOne = Utils.findRequiredViewAsType(source, R.id.label_1, "field 'tvLabelOne'", TextView.class);
    target.tvLabelTwo = Utils.findRequiredViewAsType(source, R.id.label_2, "field 'tvLabelTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStoreAdapter.SpecialRecommendViewHolder target = this.target;
    // The first unbind nulls target, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStoreLogo = null;
    target.ivStoreGoodImg = null;
    target.tvStoreArea = null;
    target.tvStoreName = null;
    target.tvLabelOne = null;
    target.tvLabelTwo = null;
  }
}
