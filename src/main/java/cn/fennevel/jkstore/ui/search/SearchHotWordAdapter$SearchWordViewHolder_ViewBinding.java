/*
 * Sets a SearchWordViewHolder's tvKeyword to the R.id.tv_keyword view found in source, as a
 * required TextView, and unbind sets that field back to null.
 */
package cn.fennevel.jkstore.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class SearchHotWordAdapter$SearchWordViewHolder_ViewBinding implements Unbinder {
  private SearchHotWordAdapter.SearchWordViewHolder target;

  @UiThread
  public SearchHotWordAdapter$SearchWordViewHolder_ViewBinding(SearchHotWordAdapter.SearchWordViewHolder target,
      View source) {
    this.target = target;

    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHotWordAdapter.SearchWordViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKeyword = null;
  }
}
