/*
 * Binds and releases the fragment's store RecyclerView field for Butter Knife: the constructor
 * finds the view by id in source and stores it on the fragment, and unbind clears both that field
 * and the kept fragment reference.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.popularreommend.havegoodstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class HaveGoodStoreFragment_ViewBinding implements Unbinder {
  private HaveGoodStoreFragment target;

  @UiThread
  public HaveGoodStoreFragment_ViewBinding(HaveGoodStoreFragment target, View source) {
    this.target = target;

    target.rvGoodStore = Utils.findRequiredViewAsType(source, R.id.rv_good_store, "field 'rvGoodStore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaveGoodStoreFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodStore = null;
  }
}
