/*
 * Binds StoreInfoFragment's annotated fields to views found in the inflated layout and connects
 * clicks on the store code view to the fragment's onClick. The constructor looks up each required
 * view, casts it to the field's type, and keeps the clickable view so unbind can detach its
 * listener. unbind then clears every field and the target, and it may run only once.
 */
package cn.fennevel.jkstore.ui.storedetail.storeinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class StoreInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which marks the bindings as cleared.
   */
  private StoreInfoFragment target;

  /**
   * Kept separately so unbind can remove the click listener after the fragment field is cleared.
   */
  private View tvStoreCodeView;

  @UiThread
  public StoreInfoFragment_ViewBinding(final StoreInfoFragment target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field if the view is missing or of
    // another type.
    target.ivStoreImg = Utils.findRequiredViewAsType(source, R.id.iv_store_img, "field 'ivStoreImg'", RoundedImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.llStoreTitle = Utils.findRequiredViewAsType(source, R.id.ll_store_title, "field 'llStoreTitle'", LinearLayout.class);
    target.rvStorePic = Utils.findRequiredViewAsType(source, R.id.rv_store_pic, "field 'rvStorePic'", RecyclerView.class);
    target.tvGoodPercent = Utils.findRequiredViewAsType(source, R.id.tv_good_percent, "field 'tvGoodPercent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDescribeSame = Utils.findRequiredViewAsType(source, R.id.tv_describe_same, "field 'tvDescribeSame'", TextView.class);
    target.tvAttitude = Utils.findRequiredViewAsType(source, R.id.tv_attitude, "field 'tvAttitude'", TextView.class);
    target.tvLogisticAttitude = Utils.findRequiredViewAsType(source, R.id.tv_logistic_attitude, "field 'tvLogisticAttitude'", TextView.class);
    // This view serves both a field and a click handler, so it is looked up once and then cast.
    View view = Utils.findRequiredView(source, R.id.tv_store_code, "field 'tvStoreCode' and method 'onClick'");
    target.tvStoreCode = Utils.castView(view, R.id.tv_store_code, "field 'tvStoreCode'", TextView.class);
    tvStoreCodeView = view;
    // The debouncing listener drops rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvAttendance = Utils.findRequiredViewAsType(source, R.id.tv_attendance, "field 'tvAttendance'", TextView.class);
    target.llDeposit = Utils.findRequiredViewAsType(source, R.id.ll_deposit, "field 'llDeposit'", LinearLayout.class);
    // Declared as a plain View, so no cast is needed.
    target.shapeDeposit = Utils.findRequiredView(source, R.id.shape_deposit, "field 'shapeDeposit'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreInfoFragment target = this.target;
    // A second unbind throws instead of going on to clear fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStoreImg = null;
    target.tvStoreName = null;
    target.llStoreTitle = null;
    target.rvStorePic = null;
    target.tvGoodPercent = null;
    target.tvAddress = null;
    target.tvDescribeSame = null;
    target.tvAttitude = null;
    target.tvLogisticAttitude = null;
    target.tvStoreCode = null;
    target.tvAttendance = null;
    target.llDeposit = null;
    target.shapeDeposit = null;

    // Detaching the listener stops the anonymous click handler from holding the fragment after
    // unbinding.
    tvStoreCodeView.setOnClickListener(null);
    tvStoreCodeView = null;
  }
}
