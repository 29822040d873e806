/*
 * Connects TodayDiscountActivity to its layout. The constructor finds the title text, search icon
 * and list by id, stores them in the activity's fields and routes clicks on the search icon and
 * back button to the activity's onClick. unbind reverses this, clearing the fields and the two
 * listeners it kept references to.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.todaydiscount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class TodayDiscountActivity_ViewBinding implements Unbinder {
  private TodayDiscountActivity target;

  private View view2131820816;

  private View view2131820797;

  @UiThread
  public TodayDiscountActivity_ViewBinding(TodayDiscountActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayDiscountActivity_ViewBinding(final TodayDiscountActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    // The search icon is looked up once and serves both as a field and as a click source; a
    // missing id makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.iv_title_setting, "field 'ivTitleSetting' and method 'onClick'");
    target.ivTitleSetting = Utils.castView(view, R.id.iv_title_setting, "field 'ivTitleSetting'", ImageView.class);
    view2131820816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rvTodayDiscount = Utils.findRequiredViewAsType(source, R.id.rv_today_discount, "field 'rvTodayDiscount'", RecyclerView.class);
    // The back button gets a click binding but no field, so it is kept only in view2131820797 for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view2131820797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayDiscountActivity target = this.target;
    // A second unbind finds target null and throws, because target is nulled before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleText = null;
    target.ivTitleSetting = null;
    target.rvTodayDiscount = null;

    view2131820816.setOnClickListener(null);
    view2131820816 = null;
    view2131820797.setOnClickListener(null);
    view2131820797 = null;
  }
}
