/*
 * Binds GoodCatDataActivity's annotated view fields and its back-button click, looking up each
 * view by id under the window's decor view or under a given root. unbind reverses this by clearing
 * every bound field and removing the click listener it installed.
 */
package cn.fennevel.jkstore.ui.storedetail.goodcatdata;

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

public class GoodCatDataActivity_ViewBinding implements Unbinder {
  private GoodCatDataActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View ivTitleBackView;

  @UiThread
  public GoodCatDataActivity_ViewBinding(GoodCatDataActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodCatDataActivity_ViewBinding(final GoodCatDataActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing, using the given description in the message.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // The debouncing listener forwards the click to the activity's onClick, which handles only the
    // back button.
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
    target.rvCat = Utils.findRequiredViewAsType(source, R.id.rv_cat, "field 'rvCat'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodCatDataActivity target = this.target;
    // The target is cleared before the fields, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleText = null;
    target.ivTitleSetting = null;
    target.tvTitleTextRight = null;
    target.titleRel = null;
    target.rvCat = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
