/*
 * Binds the views of SpecialPopularRcommendActivity to its fields and connects five clickable
 * views to its handlers. The back and setting icons go to onClickView, and the area, classify and
 * sort rows go to onClick. The constructor looks up every view under one root and fails with the
 * quoted field name when a view is missing or has the wrong type. The five clickable views are
 * also kept in fields, so unbind() can detach their listeners after it clears the activity's
 * fields.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.popularspecialrecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.widget.MatterFrameLayout;
import cn.fennevel.jkstore.widget.MyLetterView;

import com.lorvorix.utillib.widget.LoopImg;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialPopularRcommendActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); a null target marks this binding as already released.
   */
  private SpecialPopularRcommendActivity target;

  /**
   * This field and the next four keep the back icon, setting icon, area row, classify row and sort
   * row, in that order, only so unbind() can remove their click listeners.
   */
  private View view2131820797;

  private View view2131820816;

  private View view2131820851;

  private View view2131820921;

  private View view2131820805;

  @UiThread
  public SpecialPopularRcommendActivity_ViewBinding(SpecialPopularRcommendActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; the
    // content layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialPopularRcommendActivity_ViewBinding(final SpecialPopularRcommendActivity target,
      View source) {
    // All lookups below search only under source, so every bound id must exist inside that view
    // tree.
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type, and the
    // message names the field, so a layout that drops a view fails here rather than as a later
    // null.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    // Clickable views are first found as a plain View, so the same reference can be cast to the
    // field type, kept for unbind() and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClickView'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131820797 = view;
    // The debouncing listener filters rapid repeat taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view on, because the back and setting icons share onClickView and it
        // must tell them apart.
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_setting, "field 'ivTitleSetting' and method 'onClickView'");
    target.ivTitleSetting = Utils.castView(view, R.id.iv_title_setting, "field 'ivTitleSetting'", ImageView.class);
    view2131820816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.tvTitleTextRight = Utils.findRequiredViewAsType(source, R.id.tv_title_text_right, "field 'tvTitleTextRight'", TextView.class);
    target.titleRel = Utils.findRequiredViewAsType(source, R.id.title_rel, "field 'titleRel'", RelativeLayout.class);
    target.loopImg = Utils.findRequiredViewAsType(source, R.id.loop_img, "field 'loopImg'", LoopImg.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.abl = Utils.findRequiredViewAsType(source, R.id.abl, "field 'abl'", AppBarLayout.class);
    target.rvClassifyList = Utils.findRequiredViewAsType(source, R.id.rv_classify_list, "field 'rvClassifyList'", RecyclerView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", MyLetterView.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
    target.fmMatte = Utils.findRequiredViewAsType(source, R.id.fm_matte, "field 'fmMatte'", MatterFrameLayout.class);
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'ivArea'", ImageView.class);
    // The area, classify and sort rows route to onClick with the clicked view, unlike the title
    // icons, which use onClickView.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onClick'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    view2131820851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivClassify = Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'ivClassify'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_classify, "field 'llClassify' and method 'onClick'");
    target.llClassify = Utils.castView(view, R.id.ll_classify, "field 'llClassify'", LinearLayout.class);
    view2131820921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onClick'");
    target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    view2131820805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before nulling the field, so the activity's fields can still be
    // cleared; a second call finds null and throws.
    SpecialPopularRcommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so the activity keeps no view references after unbinding.
    target.refreshLayout = null;
    target.tvTitleText = null;
    target.ivTitleBack = null;
    target.ivTitleSetting = null;
    target.tvTitleTextRight = null;
    target.titleRel = null;
    target.loopImg = null;
    target.tvArea = null;
    target.tvClassify = null;
    target.tvSort = null;
    target.abl = null;
    target.rvClassifyList = null;
    target.rvLabel = null;
    target.mlv = null;
    target.tvIndicator = null;
    target.fmMatte = null;
    target.ivArea = null;
    target.llArea = null;
    target.ivClassify = null;
    target.llClassify = null;
    target.ivSort = null;
    target.llSort = null;

    // Removing each listener breaks the view's link back to the activity through the anonymous
    // listener class; the kept views are then dropped.
    view2131820797.setOnClickListener(null);
    view2131820797 = null;
    view2131820816.setOnClickListener(null);
    view2131820816 = null;
    view2131820851.setOnClickListener(null);
    view2131820851 = null;
    view2131820921.setOnClickListener(null);
    view2131820921 = null;
    view2131820805.setOnClickListener(null);
    view2131820805 = null;
  }
}
