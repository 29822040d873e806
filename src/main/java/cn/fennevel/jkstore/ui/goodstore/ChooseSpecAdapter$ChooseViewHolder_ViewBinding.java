/*
 * ButterKnife-style binding for one spec-group row holder that assigns its title text view and
 * nested option list from the row view, and clears them on unbind. Like other such bindings, it
 * can be unbound only once.
 */
package cn.fennevel.jkstore.ui.goodstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class ChooseSpecAdapter$ChooseViewHolder_ViewBinding implements Unbinder {
  private ChooseSpecAdapter.ChooseViewHolder target;

  @UiThread
  public ChooseSpecAdapter$ChooseViewHolder_ViewBinding(ChooseSpecAdapter.ChooseViewHolder target,
      View source) {
    this.target = target;

    // Required lookups: the row layout must contain both ids with these view types, or
    // construction fails.
    target.tvSpecTitle = Utils.findRequiredViewAsType(source, R.id.tv_spec_title, "field 'tvSpecTitle'", TextView.class);
    target.rvSpec = Utils.findRequiredViewAsType(source, R.id.rv_spec, "field 'rvSpec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSpecAdapter.ChooseViewHolder target = this.target;
    // Repeated unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpecTitle = null;
    target.rvSpec = null;
  }
}
