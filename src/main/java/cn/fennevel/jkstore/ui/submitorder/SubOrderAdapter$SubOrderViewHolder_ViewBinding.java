/*
 * Wires a SubOrderViewHolder to the views of its item layout and undoes that wiring. The
 * constructor looks up each required view by id, casts it, stores it in the holder's fields, and
 * routes clicks on the coupon text and the bill switch to the holder's onClick. unbind then clears
 * those fields and listeners, and may run only once per binding.
 */
package cn.fennevel.jkstore.ui.submitorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class SubOrderAdapter$SubOrderViewHolder_ViewBinding implements Unbinder {
  private SubOrderAdapter.SubOrderViewHolder target;

  /**
   * Kept so unbind can remove the coupon click listener after the holder's own field has already
   * been set to null.
   */
  private View chooseCouponView;

  private View scBillView;

  @UiThread
  public SubOrderAdapter$SubOrderViewHolder_ViewBinding(SubOrderAdapter.SubOrderViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvLogisticAttitude = Utils.findRequiredViewAsType(source, R.id.tv_logistic_attitude, "field 'tvLogisticAttitude'", TextView.class);
    // findRequiredView throws when the layout has no view with this id, using this description in
    // the message, so a layout change shows up as soon as the holder is created.
    view = Utils.findRequiredView(source, R.id.tv_choose_coupon, "field 'tvChooseCoupon' and method 'onClick'");
    target.tvChooseCoupon = Utils.castView(view, R.id.tv_choose_coupon, "field 'tvChooseCoupon'", TextView.class);
    chooseCouponView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_bill, "field 'scBill' and method 'onClick'");
    target.scBill = Utils.castView(view, R.id.sc_bill, "field 'scBill'", SwitchCompat.class);
    scBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etBbs = Utils.findRequiredViewAsType(source, R.id.et_bbs, "field 'etBbs'", AppCompatEditText.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.llChooseCoupon = Utils.findRequiredViewAsType(source, R.id.ll_choose_coupon, "field 'llChooseCoupon'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SubOrderAdapter.SubOrderViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.rvGoods = null;
    target.tvLogisticAttitude = null;
    target.tvChooseCoupon = null;
    target.scBill = null;
    target.etBbs = null;
    target.tvGoodsNumber = null;
    target.tvGoodPrice = null;
    target.llChooseCoupon = null;

    // The anonymous listeners reference the holder, so they are removed from the views here rather
    // than left attached.
    chooseCouponView.setOnClickListener(null);
    chooseCouponView = null;
    scBillView.setOnClickListener(null);
    scBillView = null;
  }
}
