/*
 * Connects SearchstoreActivity's three view fields and its back button to the activity's layout.
 * The one-argument constructor binds against the window's decor view, and unbind reverses every
 * assignment.
 */
package cn.fennevel.jkstore.ui.search.searchstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchstoreActivity_ViewBinding implements Unbinder {
  private SearchstoreActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View ivTitleBackView;

  @UiThread
  public SearchstoreActivity_ViewBinding(SearchstoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchstoreActivity_ViewBinding(final SearchstoreActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvSupplier = Utils.findRequiredViewAsType(source, R.id.rv_all_good, "field 'rvSupplier'", RecyclerView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    // The debouncing listener passes back-button clicks to onClick but drops further clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchstoreActivity target = this.target;
    // Bindings can be cleared once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvSupplier = null;
    target.tvTitleText = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
