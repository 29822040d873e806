/*
 * Wires the activity's bound view fields and its click handler to views found under a root view,
 * then undoes that on unbind. The constructor looks up each id, casts the view to the field's type
 * and assigns it to the target. The three clickable views also get a listener that forwards to
 * target.onClick, and they are kept in the numbered fields so unbind can detach those listeners.
 * unbind nulls every field and can run only once per binding.
 */
package cn.fennevel.jkstore.ui.personalcenter.appraise.publishappraise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

import com.lorvorix.utillib.widget.MyRatingBar;

public class PublishAppraiseActivity_ViewBinding implements Unbinder {
  private PublishAppraiseActivity target;

  /**
   * These hold the clickable views so unbind can still remove their listeners after the target's
   * fields have been cleared.
   */
  private View view2131820797;

  private View view2131820865;

  private View view2131820918;

  @UiThread
  public PublishAppraiseActivity_ViewBinding(PublishAppraiseActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishAppraiseActivity_ViewBinding(final PublishAppraiseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the layout lacks this
    // id, and castView likewise fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131820797 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on publish reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.ivTitleSetting = Utils.findRequiredViewAsType(source, R.id.iv_title_setting, "field 'ivTitleSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_text_right, "field 'tvTitleTextRight' and method 'onClick'");
    target.tvTitleTextRight = Utils.castView(view, R.id.tv_title_text_right, "field 'tvTitleTextRight'", TextView.class);
    view2131820865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleRel = Utils.findRequiredViewAsType(source, R.id.title_rel, "field 'titleRel'", RelativeLayout.class);
    target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPic'", ImageView.class);
    target.mrbGood = Utils.findRequiredViewAsType(source, R.id.mrb_good, "field 'mrbGood'", MyRatingBar.class);
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    // line is kept as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.tv_anonymity, "field 'tvAnonymity' and method 'onClick'");
    target.tvAnonymity = Utils.castView(view, R.id.tv_anonymity, "field 'tvAnonymity'", AppCompatCheckedTextView.class);
    view2131820918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mrbStoreLogistic = Utils.findRequiredViewAsType(source, R.id.mrb_store_logistic, "field 'mrbStoreLogistic'", MyRatingBar.class);
    target.mrbStoreService = Utils.findRequiredViewAsType(source, R.id.mrb_store_service, "field 'mrbStoreService'", MyRatingBar.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_appraise_rating, "field 'tvRating'", TextView.class);
    target.etAppraiseContent = Utils.findRequiredViewAsType(source, R.id.et_appraise_content, "field 'etAppraiseContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishAppraiseActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleText = null;
    target.ivTitleSetting = null;
    target.tvTitleTextRight = null;
    target.titleRel = null;
    target.ivGoodPic = null;
    target.mrbGood = null;
    target.rvPics = null;
    target.line = null;
    target.tvAnonymity = null;
    target.mrbStoreLogistic = null;
    target.mrbStoreService = null;
    target.tvRating = null;
    target.etAppraiseContent = null;

    // Removing the listeners means these views no longer hold the anonymous listeners that
    // reference the activity.
    view2131820797.setOnClickListener(null);
    view2131820797 = null;
    view2131820865.setOnClickListener(null);
    view2131820865 = null;
    view2131820918.setOnClickListener(null);
    view2131820918 = null;
  }
}
