/*
 * Binds and releases the two views of a header-button view holder. The constructor finds the icon
 * ImageView and the name TextView in the item view and stores them on the holder, and it fails if
 * either is missing or has another type. unbind clears both fields and the holder reference, so a
 * second unbind throws IllegalStateException.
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

public class SelfHomeHeadButtonAdapter$SelfHomeHeadButtonViewHolder_ViewBinding implements Unbinder {
  private SelfHomeHeadButtonAdapter.SelfHomeHeadButtonViewHolder target;

  @UiThread
  public SelfHomeHeadButtonAdapter$SelfHomeHeadButtonViewHolder_ViewBinding(
      SelfHomeHeadButtonAdapter.SelfHomeHeadButtonViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.spsf_iv_button, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.spsf_tv_button, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfHomeHeadButtonAdapter.SelfHomeHeadButtonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
  }
}
