/*
 * Binds RefundDetailActivity's annotated view fields to views found by id under a root view, and
 * wires the back button to the activity's onClick; unbind undoes both. The one-argument
 * constructor uses the window's decor view as that root. Each lookup is required, so a missing id
 * or a wrong view type fails during construction. unbind clears target first and throws if it
 * finds it already null, so it can succeed only once per binding.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.refund.refunddetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  private RefundDetailActivity target;

  /**
   * Kept so unbind can remove the click listener set on the back button.
   */
  private View titleBackView;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    // Each requested class must match the field's declared type; iv_refund_gowhere is looked up as
    // a TextView because the activity declares that field as a TextView.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.ivRefundStates = Utils.findRequiredViewAsType(source, R.id.iv_refund_states, "field 'ivRefundStates'", ImageView.class);
    target.tvRefundStates = Utils.findRequiredViewAsType(source, R.id.tv_refund_states, "field 'tvRefundStates'", TextView.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.ivRefundGowhere = Utils.findRequiredViewAsType(source, R.id.iv_refund_gowhere, "field 'ivRefundGowhere'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
    target.tvRefundPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_refund_price2, "field 'tvRefundPrice2'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_refund_num, "field 'tvRefundNum'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    View view;
    // The description string names the bound method, so a failed lookup reports which binding
    // needed this view.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    titleBackView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive right after a handled one,
    // which keeps a quick double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleText = null;
    target.ivRefundStates = null;
    target.tvRefundStates = null;
    target.tvRefundPrice = null;
    target.ivRefundGowhere = null;
    target.tvStoreName = null;
    target.tvRefundType = null;
    target.tvRefundPrice2 = null;
    target.tvRefundReason = null;
    target.tvRefundNum = null;
    target.tvRefundTime = null;

    // Removing the listener drops the anonymous listener's reference to the activity along with
    // the view reference.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
