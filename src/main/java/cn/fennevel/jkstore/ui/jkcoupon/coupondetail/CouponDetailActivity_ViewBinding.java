/*
 * Connects the activity's view fields and the back icon's click to views found under a root view,
 * and releases them again. The one-argument constructor uses the window's decor view as that root.
 * The two-argument one looks up each id as a required view of the stated type. unbind clears the
 * target's fields and the back icon's listener, and a second call throws.
 */
package cn.fennevel.jkstore.ui.jkcoupon.coupondetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponDetailActivity_ViewBinding implements Unbinder {
  private CouponDetailActivity target;

  /**
   * Kept so unbind can detach the click listener attached to this view.
   */
  private View ivTitleBackView;

  @UiThread
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
    this.target = target;

    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // Debounced listener that forwards back-icon clicks to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivTitleSetting = Utils.findRequiredViewAsType(source, R.id.iv_title_setting, "field 'ivTitleSetting'", ImageView.class);
    target.tvTitleTextRight = Utils.findRequiredViewAsType(source, R.id.tv_title_text_right, "field 'tvTitleTextRight'", TextView.class);
    target.titleRel = Utils.findRequiredViewAsType(source, R.id.title_rel, "field 'titleRel'", RelativeLayout.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.swipToRefresh = Utils.findRequiredViewAsType(source, R.id.swip_to_refresh, "field 'swipToRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailActivity target = this.target;
    // A null target means unbind already ran. Clearing target first makes any repeated call fail
    // here before touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleText = null;
    target.ivTitleBack = null;
    target.ivTitleSetting = null;
    target.tvTitleTextRight = null;
    target.titleRel = null;
    target.rvCoupon = null;
    target.swipToRefresh = null;

    // Drops the listener, which holds the target activity, so the view no longer refers to it.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
