/*
 * Connects the advert holder's ivAdv field to the iv_adv view inside the holder's item layout, and
 * releases that reference on unbind. The view is required: findRequiredViewAsType fails when the
 * layout lacks it, so every layout used for this holder must contain iv_adv.
 */
package cn.fennevel.jkstore.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class HomePageAdapter$HomePageAdvHolder_ViewBinding implements Unbinder {
  private HomePageAdapter.HomePageAdvHolder target;

  @UiThread
  public HomePageAdapter$HomePageAdvHolder_ViewBinding(HomePageAdapter.HomePageAdvHolder target,
      View source) {
    this.target = target;

    target.ivAdv = Utils.findRequiredViewAsType(source, R.id.iv_adv, "field 'ivAdv'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageAdapter.HomePageAdvHolder target = this.target;
    // A second unbind on the same binding throws, because target was already set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdv = null;
  }
}
