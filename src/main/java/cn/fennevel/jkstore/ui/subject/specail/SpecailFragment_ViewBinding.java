/*
 * Binds the refresh layout and the list view of the project list fragment by id and releases them
 * on unbind. Each lookup fails if the view is missing or of another class. Unbind clears the
 * fields and throws if it is called a second time.
 */
package cn.fennevel.jkstore.ui.subject.specail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecailFragment_ViewBinding implements Unbinder {
  private SpecailFragment target;

  @UiThread
  public SpecailFragment_ViewBinding(SpecailFragment target, View source) {
    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvSub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'rvSub'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.rvSub = null;
  }
}
