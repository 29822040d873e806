/*
 * Binds views from the fragment's inflated layout into fields of GoodDetailFragment and sends
 * clicks from seven of those views to its single onClick method. The constructor looks each view
 * up by id under the given root. Views that also get a click listener are kept in this object's
 * own fields, so unbind can detach those listeners later. Call the constructor once on the UI
 * thread after the layout exists, then call unbind once when the views are torn down. A second
 * unbind throws.
 */
package cn.fennevel.jkstore.ui.goodstore.gooddetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

import com.lorvorix.utillib.widget.MyViewPager;
import com.lorvorix.utillib.widget.ShapeView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class GoodDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so null here means the bindings were already cleared.
   */
  private GoodDetailFragment target;

  /**
   * These seven View fields keep each clickable view, including three that have no fragment field,
   * so unbind can remove their listeners.
   */
  private View tvAppraiseView;

  private View tvServiceView;

  private View ivServiceMoreView;

  private View rlCouponLayoutView;

  private View llMoreAppraiseView;

  private View tvMoreAppraiseView;

  private View tvChooseSpecView;

  @UiThread
  public GoodDetailFragment_ViewBinding(final GoodDetailFragment target, View source) {
    this.target = target;

    target.swipToRefresh = Utils.findRequiredViewAsType(source, R.id.swip_to_refresh, "field 'swipToRefresh'", PtrClassicFrameLayout.class);
    target.vpGoodImg = Utils.findRequiredViewAsType(source, R.id.vp_good_img, "field 'vpGoodImg'", MyViewPager.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_market_price, "field 'tvGoodMarketPrice'", TextView.class);
    // A single lookup serves both the field and the click listener. That is why the view is found
    // untyped first and then cast into the field.
    View view = Utils.findRequiredView(source, R.id.tv_appraise, "field 'tvAppraise' and method 'onClick'");
    target.tvAppraise = Utils.castView(view, R.id.tv_appraise, "field 'tvAppraise'", TextView.class);
    tvAppraiseView = view;
    // Every listener forwards to the same target.onClick with the clicked view, so the fragment
    // can only tell these sources apart by that view. DebouncingOnClickListener filters rapid
    // repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoodOrigin = Utils.findRequiredViewAsType(source, R.id.tv_good_origin, "field 'tvGoodOrigin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service_more, "field 'ivServiceMore' and method 'onClick'");
    target.ivServiceMore = Utils.castView(view, R.id.iv_service_more, "field 'ivServiceMore'", ImageView.class);
    ivServiceMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvApprise = Utils.findRequiredViewAsType(source, R.id.tv_apprise, "field 'tvApprise'", TextView.class);
    target.rvUserAppraise = Utils.findRequiredViewAsType(source, R.id.rv_user_appraise, "field 'rvUserAppraise'", RecyclerView.class);
    target.rvOtherSee = Utils.findRequiredViewAsType(source, R.id.rv_other_see, "field 'rvOtherSee'", RecyclerView.class);
    target.rlUserApprise = Utils.findRequiredViewAsType(source, R.id.rl_user_apprise, "field 'rlUserApprise'", RelativeLayout.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
    target.tabOtherSee = Utils.findRequiredViewAsType(source, R.id.tab_other, "field 'tabOtherSee'", TabLayout.class);
    target.llActive = Utils.findRequiredViewAsType(source, R.id.ll_active, "field 'llActive'", LinearLayout.class);
    target.ivActive = Utils.findRequiredViewAsType(source, R.id.iv_active, "field 'ivActive'", ImageView.class);
    target.tvActiveTime = Utils.findRequiredViewAsType(source, R.id.tv_active_time, "field 'tvActiveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon_layout, "field 'rlCouponLayout' and method 'onClick'");
    target.rlCouponLayout = Utils.castView(view, R.id.rl_coupon_layout, "field 'rlCouponLayout'", RelativeLayout.class);
    rlCouponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPlatformCoupon = Utils.findRequiredViewAsType(source, R.id.ll_platform_coupon, "field 'llPlatformCoupon'", LinearLayout.class);
    target.llStoreCoupon = Utils.findRequiredViewAsType(source, R.id.ll_store_coupon, "field 'llStoreCoupon'", LinearLayout.class);
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    target.tvCouponTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title2, "field 'tvCouponTitle2'", TextView.class);
    target.shapCoupon = Utils.findRequiredViewAsType(source, R.id.shap_coupon, "field 'shapCoupon'", ShapeView.class);
    // This view and the next two are clickable only and get no fragment field. The references kept
    // here are the only ones unbind can reach.
    view = Utils.findRequiredView(source, R.id.ll_more_appraise, "method 'onClick'");
    llMoreAppraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_appraise, "method 'onClick'");
    tvMoreAppraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_spec, "method 'onClick'");
    tvChooseSpecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailFragment target = this.target;
    // Guards against a double unbind. The field is cleared next, so any later call takes this
    // branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases its references to the views, so they can be collected
    // after the views are destroyed.
    target.swipToRefresh = null;
    target.vpGoodImg = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.tvGoodMarketPrice = null;
    target.tvAppraise = null;
    target.tvGoodOrigin = null;
    target.tvService = null;
    target.ivServiceMore = null;
    target.tvApprise = null;
    target.rvUserAppraise = null;
    target.rvOtherSee = null;
    target.rlUserApprise = null;
    target.rvService = null;
    target.tabOtherSee = null;
    target.llActive = null;
    target.ivActive = null;
    target.tvActiveTime = null;
    target.rlCouponLayout = null;
    target.llPlatformCoupon = null;
    target.llStoreCoupon = null;
    target.tvCouponTitle = null;
    target.tvCouponTitle2 = null;
    target.shapCoupon = null;

    // Each anonymous listener captured the final target parameter. Detaching the listeners stops
    // the views from keeping the fragment reachable after unbind.
    tvAppraiseView.setOnClickListener(null);
    tvAppraiseView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    ivServiceMoreView.setOnClickListener(null);
    ivServiceMoreView = null;
    rlCouponLayoutView.setOnClickListener(null);
    rlCouponLayoutView = null;
    llMoreAppraiseView.setOnClickListener(null);
    llMoreAppraiseView = null;
    tvMoreAppraiseView.setOnClickListener(null);
    tvMoreAppraiseView = null;
    tvChooseSpecView.setOnClickListener(null);
    tvChooseSpecView = null;
  }
}
