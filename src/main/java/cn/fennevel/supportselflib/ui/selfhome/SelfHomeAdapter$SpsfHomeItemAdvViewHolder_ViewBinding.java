/*
 * Binds the three "look more" views of the advertisement row holder to its fields and releases
 * them again. The constructor finds each view in the source by resource id and fails if one is
 * absent or has the wrong type; unbind nulls those fields.
 */
package cn.fennevel.supportselflib.ui.selfhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.supportselflib.R;

public class SelfHomeAdapter$SpsfHomeItemAdvViewHolder_ViewBinding implements Unbinder {
  private SelfHomeAdapter.SpsfHomeItemAdvViewHolder target;

  @UiThread
  public SelfHomeAdapter$SpsfHomeItemAdvViewHolder_ViewBinding(
      SelfHomeAdapter.SpsfHomeItemAdvViewHolder target, View source) {
    this.target = target;

    target.spsfTvLookMore = Utils.findRequiredViewAsType(source, R.id.spsf_tv_look_more, "field 'spsfTvLookMore'", TextView.class);
    target.spsfIvMore = Utils.findRequiredViewAsType(source, R.id.spsf_iv_more, "field 'spsfIvMore'", ImageView.class);
    target.llLookMore = Utils.findRequiredViewAsType(source, R.id.ll_look_more, "field 'llLookMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfHomeAdapter.SpsfHomeItemAdvViewHolder target = this.target;
    // Clearing this.target first makes unbind a one-shot call, so a second call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spsfTvLookMore = null;
    target.spsfIvMore = null;
    target.llLookMore = null;
  }
}
