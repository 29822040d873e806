/*
 * Binds the image and name views of a title row holder by id and clears them on unbind. A missing
 * or mistyped view fails the lookup with the field name in the message. A second unbind throws
 * because the target is already null.
 */
package cn.fennevel.jkstore.ui.subject.specail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class TitleAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private TitleAdapter.TitleViewHolder target;

  @UiThread
  public TitleAdapter$TitleViewHolder_ViewBinding(TitleAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.ivg = Utils.findRequiredViewAsType(source, R.id.rimg, "field 'ivg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_r_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivg = null;
    target.tvName = null;
  }
}
