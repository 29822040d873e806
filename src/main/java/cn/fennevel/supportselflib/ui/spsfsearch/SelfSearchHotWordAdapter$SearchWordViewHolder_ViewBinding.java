/*
 * Links a hot-word row holder to its keyword text view. The constructor finds tv_keyword in the
 * row view and stores it on the holder. unbind clears that field and drops the holder, and calling
 * it twice throws.
 */
package cn.fennevel.supportselflib.ui.spsfsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.supportselflib.R;

public class SelfSearchHotWordAdapter$SearchWordViewHolder_ViewBinding implements Unbinder {

  private SelfSearchHotWordAdapter.SearchWordViewHolder target;

  @UiThread
  public SelfSearchHotWordAdapter$SearchWordViewHolder_ViewBinding(SelfSearchHotWordAdapter.SearchWordViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming the field if the row has no tv_keyword view, or if that view is
    // not a TextView.
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfSearchHotWordAdapter.SearchWordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKeyword = null;
  }
}
