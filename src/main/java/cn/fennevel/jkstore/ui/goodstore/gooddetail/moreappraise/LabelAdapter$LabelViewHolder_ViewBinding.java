/*
 * Binds the single CheckBox of a LabelViewHolder from its item view and clears it again on unbind.
 * unbind may run only once, and a second call throws.
 */
package cn.fennevel.jkstore.ui.goodstore.gooddetail.moreappraise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class LabelAdapter$LabelViewHolder_ViewBinding implements Unbinder {
  private LabelAdapter.LabelViewHolder target;

  @UiThread
  public LabelAdapter$LabelViewHolder_ViewBinding(LabelAdapter.LabelViewHolder target, View source) {
    this.target = target;

    // The item layout must contain cb_label, or this required lookup fails.
    target.cbLabel = Utils.findRequiredViewAsType(source, R.id.cb_label, "field 'cbLabel'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelAdapter.LabelViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbLabel = null;
  }
}
