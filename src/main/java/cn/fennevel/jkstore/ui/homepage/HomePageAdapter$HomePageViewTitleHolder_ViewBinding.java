/*
 * Connects the title holder's image, title and "more" fields to their views, and clears all three
 * on unbind. Each lookup is optional, so a layout without these ids still binds and simply leaves
 * the fields null.
 */
package cn.fennevel.jkstore.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class HomePageAdapter$HomePageViewTitleHolder_ViewBinding implements Unbinder {
  private HomePageAdapter.HomePageViewTitleHolder target;

  @UiThread
  public HomePageAdapter$HomePageViewTitleHolder_ViewBinding(HomePageAdapter.HomePageViewTitleHolder target,
      View source) {
    this.target = target;

    // findOptionalViewAsType returns null instead of failing. HomePageAdapter creates a title
    // holder around an empty View for layout type 2, and in that case all three fields end up
    // null.
    target.ivImg = Utils.findOptionalViewAsType(source, R.id.iv_title_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findOptionalViewAsType(source, R.id.tv_title_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageAdapter.HomePageViewTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvMore = null;
  }
}
