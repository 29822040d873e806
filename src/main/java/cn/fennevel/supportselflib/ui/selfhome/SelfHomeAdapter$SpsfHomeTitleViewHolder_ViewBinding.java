/*
 * Binds the title text view of a group header holder to its field and clears it in unbind. A
 * second unbind finds the target already null and throws.
 */
package cn.fennevel.supportselflib.ui.selfhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.supportselflib.R;

public class SelfHomeAdapter$SpsfHomeTitleViewHolder_ViewBinding implements Unbinder {
  private SelfHomeAdapter.SpsfHomeTitleViewHolder target;

  @UiThread
  public SelfHomeAdapter$SpsfHomeTitleViewHolder_ViewBinding(
      SelfHomeAdapter.SpsfHomeTitleViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfHomeAdapter.SpsfHomeTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
