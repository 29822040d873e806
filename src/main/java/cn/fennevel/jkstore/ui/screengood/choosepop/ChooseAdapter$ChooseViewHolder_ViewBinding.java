/*
 * Attaches and releases the checked text view of one ChooseAdapter row. The constructor finds
 * tv_choose in the row view and stores it on the holder. unbind clears that field and also drops
 * this object's own reference to the holder.
 */
package cn.fennevel.jkstore.ui.screengood.choosepop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class ChooseAdapter$ChooseViewHolder_ViewBinding implements Unbinder {
  private ChooseAdapter.ChooseViewHolder target;

  @UiThread
  public ChooseAdapter$ChooseViewHolder_ViewBinding(ChooseAdapter.ChooseViewHolder target, View source) {
    this.target = target;

    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", AppCompatCheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAdapter.ChooseViewHolder target = this.target;
    // Because target is set to null here, a second call to unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChoose = null;
  }
}
