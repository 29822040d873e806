/*
 * Attaches the activity's two annotated view fields by looking up their ids under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root.
 */
package cn.fennevel.jkstore.ui.localspecial.locallist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.widget.MyLetterView;

public class LocalListActivity_ViewBinding implements Unbinder {
  private LocalListActivity target;

  @UiThread
  public LocalListActivity_ViewBinding(LocalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalListActivity_ViewBinding(LocalListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
    // different type.
    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", MyLetterView.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalListActivity target = this.target;
    // Binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlv = null;
    target.tvIndicator = null;
  }
}
