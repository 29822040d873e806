/*
 * Fills the six view fields of an AppraiseViewHolder from its item view, and unbinds them again
 * when asked. The constructor runs once per holder, and AppraiseViewHolder calls it through
 * ButterKnife.bind. unbind nulls the same six fields and may run only once.
 */
package cn.fennevel.jkstore.ui.goodstore.gooddetail.moreappraise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class AppraiseAdapter$AppraiseViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  private AppraiseAdapter.AppraiseViewHolder target;

  @UiThread
  public AppraiseAdapter$AppraiseViewHolder_ViewBinding(AppraiseAdapter.AppraiseViewHolder target, View source) {
    this.target = target;

    target.ivAppraiserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_appraiser_photo, "field 'ivAppraiserPhoto'", RoundedImageView.class);
    target.tvAppraiserName = Utils.findRequiredViewAsType(source, R.id.tv_appraiser_name, "field 'tvAppraiserName'", TextView.class);
    target.tvAppraiseTime = Utils.findRequiredViewAsType(source, R.id.tv_appraise_time, "field 'tvAppraiseTime'", TextView.class);
    target.tvAppraiseContent = Utils.findRequiredViewAsType(source, R.id.tv_appraise_content, "field 'tvAppraiseContent'", TextView.class);
    target.llAppraisePic = Utils.findRequiredViewAsType(source, R.id.ll_appraise_pic, "field 'llAppraisePic'", LinearLayout.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseAdapter.AppraiseViewHolder target = this.target;
    // A second unbind call lands here, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the recycled item views be released together with the holder.
    target.ivAppraiserPhoto = null;
    target.tvAppraiserName = null;
    target.tvAppraiseTime = null;
    target.tvAppraiseContent = null;
    target.llAppraisePic = null;
    target.tvSpec = null;
  }
}
