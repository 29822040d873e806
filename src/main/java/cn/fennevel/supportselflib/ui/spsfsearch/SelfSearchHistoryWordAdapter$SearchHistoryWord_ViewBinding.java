/*
 * Links a history-word row holder to its keyword text view. The constructor finds tv_keyword in
 * the row view and stores it on the holder. unbind clears that field and drops the holder, and a
 * second call throws because the stored holder is already null.
 */
package cn.fennevel.supportselflib.ui.spsfsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.supportselflib.R;

public class SelfSearchHistoryWordAdapter$SearchHistoryWord_ViewBinding implements Unbinder {
  private SelfSearchHistoryWordAdapter.SearchHistoryWord target;

  @UiThread
  public SelfSearchHistoryWordAdapter$SearchHistoryWord_ViewBinding(SelfSearchHistoryWordAdapter.SearchHistoryWord target,
      View source) {
    this.target = target;

    // Fails with an error naming the field if the row has no tv_keyword view, or if that view is
    // not a TextView.
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfSearchHistoryWordAdapter.SearchHistoryWord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKeyword = null;
  }
}
