/*
 * Binds and releases the two views of a SelfClassifyAdapter.ClassifyViewHolder. The constructor
 * finds the image and name views in the row and stores them on the holder, and unbind clears them.
 * findRequiredViewAsType fails when a view is missing or has the wrong type.
 */
package cn.fennevel.supportselflib.ui.selfclassify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.supportselflib.R;

public class SelfClassifyAdapter$ClassifyViewHolder_ViewBinding implements Unbinder {
  private SelfClassifyAdapter.ClassifyViewHolder target;

  @UiThread
  public SelfClassifyAdapter$ClassifyViewHolder_ViewBinding(SelfClassifyAdapter.ClassifyViewHolder target,
      View source) {
    this.target = target;

    target.spsfIvImg = Utils.findRequiredViewAsType(source, R.id.spsf_iv_img, "field 'spsfIvImg'", ImageView.class);
    target.spsfTvClassName = Utils.findRequiredViewAsType(source, R.id.spsf_tv_class_name, "field 'spsfTvClassName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfClassifyAdapter.ClassifyViewHolder target = this.target;
    // A second unbind reaches this throw because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spsfIvImg = null;
    target.spsfTvClassName = null;
  }
}
