/*
 * Binds OpinionActivity's views and click handlers. The constructor looks up each required view in
 * the given root, stores it on the activity's fields, and attaches debouncing click listeners that
 * all forward to the activity's single onClick. unbind reverses this once, clearing those fields
 * and listeners so the activity's views are no longer held here.
 */
package cn.fennevel.jkstore.ui.personalcenter.setting.opinion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class OpinionActivity_ViewBinding implements Unbinder {
  private OpinionActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the activity's fields
   * are nulled.
   */
  private View tvTitleTextRightView;
  private View ivTitleBackView;
  private View settingsTypeView;

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target) {
    // Without an explicit root, views are searched for in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionActivity_ViewBinding(final OpinionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    // The right title text is both a field and a click target, so it is found once as a plain
    // view, given its listener, and cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_title_text_right, "field 'tvTitleTextRight' and method 'onClick'");
    target.tvTitleTextRight = Utils.castView(view, R.id.tv_title_text_right, "field 'tvTitleTextRight'", TextView.class);
    tvTitleTextRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOpinionType = Utils.findRequiredViewAsType(source, R.id.tv_opinion_type, "field 'tvOpinionType'", TextView.class);
    target.rvOpinionPic = Utils.findRequiredViewAsType(source, R.id.rv_opinion_pic, "field 'rvOpinionPic'", RecyclerView.class);
    target.llOpinion = Utils.findRequiredViewAsType(source, R.id.ll_opinion, "field 'llOpinion'", LinearLayout.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", EditText.class);
    target.tvFeedbackContent = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content, "field 'tvFeedbackContent'", EditText.class);
    // The back icon and the type row have no field on the activity; they are looked up only to
    // attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_type, "method 'onClick'");
    settingsTypeView = view;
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
    OpinionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes that check trip on any later call.
    this.target = null;

    target.tvTitleText = null;
    target.tvTitleTextRight = null;
    target.tvOpinionType = null;
    target.rvOpinionPic = null;
    target.llOpinion = null;
    target.tvMobile = null;
    target.tvFeedbackContent = null;

    tvTitleTextRightView.setOnClickListener(null);
    tvTitleTextRightView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    settingsTypeView.setOnClickListener(null);
    settingsTypeView = null;
  }
}
