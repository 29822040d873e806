/*
 * Binds the fragment's RecyclerView field by id on construction and sets it to null on unbind. The
 * lookup throws if the view is missing or has a different type, and a second unbind throws because
 * target is already cleared.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.popularreommend.alldaysale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class AllDaySaleFragment_ViewBinding implements Unbinder {
  private AllDaySaleFragment target;

  @UiThread
  public AllDaySaleFragment_ViewBinding(AllDaySaleFragment target, View source) {
    this.target = target;

    target.rvAllDaySale = Utils.findRequiredViewAsType(source, R.id.rv_all_day_sale, "field 'rvAllDaySale'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllDaySaleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllDaySale = null;
  }
}
