/*
 * Looks up MoreCouponPop's three view fields by id in a source view and sends clicks on the close
 * icon to target.onClick. unbind undoes this by clearing the target's fields, removing the click
 * listener and dropping its own references. It can be called only once.
 */
package cn.fennevel.jkstore.ui.goodstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class MoreCouponPop_ViewBinding implements Unbinder {
  private MoreCouponPop target;

  private View couponCloseView;

  @UiThread
  public MoreCouponPop_ViewBinding(final MoreCouponPop target, View source) {
    this.target = target;

    View view;
    target.rvSpec = Utils.findRequiredViewAsType(source, R.id.rv_spec, "field 'rvSpec'", RecyclerView.class);
    // The close view is kept in couponCloseView so that unbind can remove its click listener
    // afterwards.
    view = Utils.findRequiredView(source, R.id.coupon_close, "field 'couponClose' and method 'onClick'");
    target.couponClose = Utils.castView(view, R.id.coupon_close, "field 'couponClose'", ImageView.class);
    couponCloseView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that follow one another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreCouponPop target = this.target;
    // target is cleared on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSpec = null;
    target.couponClose = null;
    target.rlAll = null;

    couponCloseView.setOnClickListener(null);
    couponCloseView = null;
  }
}
