/*
 * Binds the six views of one supplier list item to the fields of SpecialRecommendViewHolder and
 * clears them again on unbind. Each view is looked up by id in the item view and cast to its
 * field's type. A missing or wrongly typed view makes the constructor throw.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.specialrcommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class SpecialReocmmendAdapter$SpecialRecommendViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A second unbind therefore throws IllegalStateException instead of clearing
   * the fields twice.
   */
  private SpecialReocmmendAdapter.SpecialRecommendViewHolder target;

  @UiThread
  public SpecialReocmmendAdapter$SpecialRecommendViewHolder_ViewBinding(
      SpecialReocmmendAdapter.SpecialRecommendViewHolder target, View source) {
    this.target = target;

    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", ImageView.class);
    target.ivStoreGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_store_good_img, "field 'ivStoreGoodImg'", ImageView.class);
    target.tvStoreArea = Utils.findRequiredViewAsType(source, R.id.tv_store_area, "field 'tvStoreArea'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    // The label_1 and label_2 ids feed tvLabelOne and tvLabelTwo, which the adapter shows or hides
    // per item.
    target.tvLabelOne = Utils.findRequiredViewAsType(source, R.id.label_1, "field 'tvLabelOne'", TextView.class);
    target.tvLabelTwo = Utils.findRequiredViewAsType(source, R.id.label_2, "field 'tvLabelTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialReocmmendAdapter.SpecialRecommendViewHolder target = this.target;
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
