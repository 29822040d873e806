/*
 * Connects EveryDaySignInActivity's view fields and click handler to the views of its layout, and
 * later releases them. The constructor looks up each view by id, casts it to the field's declared
 * type and assigns it straight into the activity's package-visible fields. Two of those views also
 * route their clicks to the activity's onClick. unbind reverses this by nulling every field and
 * removing both listeners, and it may be called only once.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.everydaysignin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class EveryDaySignInActivity_ViewBinding implements Unbinder {
  private EveryDaySignInActivity target;

  /**
   * Kept so unbind can detach the click listeners, since the typed fields on the target are nulled
   * before that step.
   */
  private View tvMoreGetWayView;

  private View btnSignView;

  @UiThread
  public EveryDaySignInActivity_ViewBinding(EveryDaySignInActivity target) {
    // The single-argument form searches the window's decor view, so the lookups find views only
    // after the activity's content layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EveryDaySignInActivity_ViewBinding(final EveryDaySignInActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // field name appears in that error message.
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.ivTitleSetting = Utils.findRequiredViewAsType(source, R.id.iv_title_setting, "field 'ivTitleSetting'", ImageView.class);
    target.tvTitleTextRight = Utils.findRequiredViewAsType(source, R.id.tv_title_text_right, "field 'tvTitleTextRight'", TextView.class);
    target.titleRel = Utils.findRequiredViewAsType(source, R.id.title_rel, "field 'titleRel'", RelativeLayout.class);
    target.tvNowPoint = Utils.findRequiredViewAsType(source, R.id.tv_now_point, "field 'tvNowPoint'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_more_get_way, "field 'tvMoreGetWay' and method 'onClick'");
    target.tvMoreGetWay = Utils.castView(view, R.id.tv_more_get_way, "field 'tvMoreGetWay'", TextView.class);
    tvMoreGetWayView = view;
    // The debouncing listener ignores repeat clicks until the click already in progress has been
    // handled, so one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onClick'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.rvSignDay = Utils.findRequiredViewAsType(source, R.id.rv_sign_day, "field 'rvSignDay'", RecyclerView.class);
    target.rvExchange = Utils.findRequiredViewAsType(source, R.id.rv_exchange, "field 'rvExchange'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryDaySignInActivity target = this.target;
    // A second call finds target already cleared and fails, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleText = null;
    target.ivTitleSetting = null;
    target.tvTitleTextRight = null;
    target.titleRel = null;
    target.tvNowPoint = null;
    target.tvMoreGetWay = null;
    target.btnSign = null;
    target.tvToday = null;
    target.rvSignDay = null;
    target.rvExchange = null;
    target.llContent = null;
    target.svContent = null;

    // Removing the listeners drops their references to the activity, which would otherwise stay
    // reachable through the views.
    tvMoreGetWayView.setOnClickListener(null);
    tvMoreGetWayView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
  }
}
