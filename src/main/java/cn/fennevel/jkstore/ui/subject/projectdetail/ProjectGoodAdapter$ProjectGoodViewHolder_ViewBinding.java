/*
 * Binds the five item views of a product row holder by id and later releases them. The constructor
 * fills the holder's fields from the inflated row, and unbind clears them so the holder no longer
 * keeps those views. Unbind may run only once per binding, because the target is set to null on
 * the first call.
 */
package cn.fennevel.jkstore.ui.subject.projectdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class ProjectGoodAdapter$ProjectGoodViewHolder_ViewBinding implements Unbinder {
  private ProjectGoodAdapter.ProjectGoodViewHolder target;

  @UiThread
  public ProjectGoodAdapter$ProjectGoodViewHolder_ViewBinding(
      ProjectGoodAdapter.ProjectGoodViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row or the view is not of the given
    // class, and the quoted field name appears in that error.
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    target.tvGoodContent = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodContent'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'btnGo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectGoodAdapter.ProjectGoodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGood = null;
    target.tvGoodTitle = null;
    target.tvGoodContent = null;
    target.tvGoodPrice = null;
    target.btnGo = null;
  }
}
