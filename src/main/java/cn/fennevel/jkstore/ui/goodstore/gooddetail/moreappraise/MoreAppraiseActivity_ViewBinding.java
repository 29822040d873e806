/*
 * Connects MoreAppraiseActivity to its layout views: it finds each required view by id, casts it
 * to the field's type, and sets the field. It also wires the back button to the activity's onClick
 * through a debouncing listener, which drops rapid repeat taps. The header views are not handled
 * here because the activity looks them up itself. unbind reverses all of this and may run only
 * once.
 */
package cn.fennevel.jkstore.ui.goodstore.gooddetail.moreappraise;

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

public class MoreAppraiseActivity_ViewBinding implements Unbinder {
  private MoreAppraiseActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewIvTitleBack;

  @UiThread
  public MoreAppraiseActivity_ViewBinding(MoreAppraiseActivity target) {
    // Uses the window's decor view as the root, so all bound ids must be in the activity's own
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreAppraiseActivity_ViewBinding(final MoreAppraiseActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing view reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.ivTitleSetting = Utils.findRequiredViewAsType(source, R.id.iv_title_setting, "field 'ivTitleSetting'", ImageView.class);
    target.tvTitleTextRight = Utils.findRequiredViewAsType(source, R.id.tv_title_text_right, "field 'tvTitleTextRight'", TextView.class);
    target.titleRel = Utils.findRequiredViewAsType(source, R.id.title_rel, "field 'titleRel'", RelativeLayout.class);
    target.rvAppraise = Utils.findRequiredViewAsType(source, R.id.rv_appraise, "field 'rvAppraise'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreAppraiseActivity target = this.target;
    // A second unbind finds target already null and throws, which catches double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleText = null;
    target.ivTitleSetting = null;
    target.tvTitleTextRight = null;
    target.titleRel = null;
    target.rvAppraise = null;

    // Removing the listener stops the view from holding a reference to the activity after unbind.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
  }
}
