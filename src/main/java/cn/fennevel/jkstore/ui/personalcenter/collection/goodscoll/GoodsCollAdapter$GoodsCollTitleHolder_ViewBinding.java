/*
 * Binds and unbinds the title TextView of GoodsCollAdapter.GoodsCollTitleHolder through
 * ButterKnife. The constructor looks up the view in the row and stores it on the holder. unbind
 * clears that field and can run only once.
 */
package cn.fennevel.jkstore.ui.personalcenter.collection.goodscoll;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class GoodsCollAdapter$GoodsCollTitleHolder_ViewBinding implements Unbinder {
  private GoodsCollAdapter.GoodsCollTitleHolder target;

  @UiThread
  public GoodsCollAdapter$GoodsCollTitleHolder_ViewBinding(GoodsCollAdapter.GoodsCollTitleHolder target,
      View source) {
    this.target = target;

    // The lookup is optional, so collTitle is null when the inflated layout has no coll_title
    // view, rather than throwing.
    target.collTitle = Utils.findOptionalViewAsType(source, R.id.coll_title, "field 'collTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCollAdapter.GoodsCollTitleHolder target = this.target;
    // A second unbind finds target already null and throws, which stops bindings from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collTitle = null;
  }
}
