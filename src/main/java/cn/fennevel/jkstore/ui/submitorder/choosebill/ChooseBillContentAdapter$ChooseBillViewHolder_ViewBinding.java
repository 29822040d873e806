/*
 * Binds the item holder's checkbox field to the view with id cb when constructed, and clears it on
 * unbind. A second unbind throws IllegalStateException because the stored target is already null.
 */
package cn.fennevel.jkstore.ui.submitorder.choosebill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class ChooseBillContentAdapter$ChooseBillViewHolder_ViewBinding implements Unbinder {
  private ChooseBillContentAdapter.ChooseBillViewHolder target;

  @UiThread
  public ChooseBillContentAdapter$ChooseBillViewHolder_ViewBinding(
      ChooseBillContentAdapter.ChooseBillViewHolder target, View source) {
    this.target = target;

    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBillContentAdapter.ChooseBillViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
  }
}
