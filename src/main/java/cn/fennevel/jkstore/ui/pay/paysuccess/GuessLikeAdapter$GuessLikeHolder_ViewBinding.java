/*
 * Looks up the six views of one recommendation card by id, stores them in the holder's fields, and
 * clears them again on unbind. The constructor must run before the holder reads any of these
 * fields, and unbind may be called only once.
 */
package cn.fennevel.jkstore.ui.pay.paysuccess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class GuessLikeAdapter$GuessLikeHolder_ViewBinding implements Unbinder {
  private GuessLikeAdapter.GuessLikeHolder target;

  @UiThread
  public GuessLikeAdapter$GuessLikeHolder_ViewBinding(GuessLikeAdapter.GuessLikeHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the item layout must contain all six ids.
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.label1 = Utils.findRequiredViewAsType(source, R.id.label_1, "field 'label1'", TextView.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.label_2, "field 'label2'", TextView.class);
    target.labelArea = Utils.findRequiredViewAsType(source, R.id.label_area, "field 'labelArea'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_good_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessLikeAdapter.GuessLikeHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitle = null;
    target.tvTitle = null;
    target.label1 = null;
    target.label2 = null;
    target.labelArea = null;
    target.ivImg = null;
  }
}
