/*
 * Looks up the title bar views and the image for SafeMedicineActivity under a given root and
 * assigns them to its fields. Any view that is missing or has the wrong type causes a failure
 * naming the field. The back icon is also kept so that unbind() can remove its listener after the
 * activity's fields are nulled.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.safemedicine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

/**
 * Binds the title bar and the image. Only the back icon gets a click handler, and it is wired to
 * onClick.
 */
public class SafeMedicineActivity_ViewBinding implements Unbinder {
  private SafeMedicineActivity target;

  /**
   * Kept so unbind() can remove the listener from the back icon.
   */
  private View view2131820864;

  @UiThread
  public SafeMedicineActivity_ViewBinding(SafeMedicineActivity target) {
    // Searches the whole window's decor view, so the content layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeMedicineActivity_ViewBinding(final SafeMedicineActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is found as a plain View, so one reference serves the field, the listener and
    // the copy kept for unbind().
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131820864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls the no-argument onClick, so the clicked view is not passed on.
        target.onClick();
      }
    });
    // The remaining views have no handlers; they are only assigned, and each lookup still fails if
    // its id is absent.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.ivTitleSetting = Utils.findRequiredViewAsType(source, R.id.iv_title_setting, "field 'ivTitleSetting'", ImageView.class);
    target.tvTitleTextRight = Utils.findRequiredViewAsType(source, R.id.tv_title_text_right, "field 'tvTitleTextRight'", TextView.class);
    target.titleRel = Utils.findRequiredViewAsType(source, R.id.title_rel, "field 'titleRel'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeMedicineActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleText = null;
    target.ivTitleBack = null;
    target.ivTitleSetting = null;
    target.tvTitleTextRight = null;
    target.titleRel = null;
    target.img = null;

    // Dropping the listener breaks the back icon's link to the activity through the anonymous
    // listener class.
    view2131820864.setOnClickListener(null);
    view2131820864 = null;
  }
}
