/*
 * Connects SpecialGoodRcommendActivity's @BindView fields and @OnClick methods to the views in its
 * layout, and undoes this in unbind. The two-argument constructor looks up each id under a source
 * view and fails at once through Utils when a required view is missing or has the wrong type. It
 * wraps the click handlers in DebouncingOnClickListener. The five clickable views are also kept in
 * this object, so unbind can remove their listeners after clearing the activity's fields. unbind
 * may run only once.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.specialgoodrecommend;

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

public class SpecialGoodRcommendActivity_ViewBinding implements Unbinder {

  /**
   * The bound activity; unbind sets it to null, which marks the bindings as cleared.
   */
  private SpecialGoodRcommendActivity target;

  /**
   * Clickable views kept here only so unbind can remove their listeners after the activity's own
   * fields have been cleared.
   */
  private View view2131820797;
  private View view2131820816;
  private View view2131820851;
  private View view2131820921;
  private View view2131820805;

  @UiThread
  public SpecialGoodRcommendActivity_ViewBinding(SpecialGoodRcommendActivity target) {
    // Uses the window's decor view as the lookup root, so each bound id must exist somewhere in
    // the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialGoodRcommendActivity_ViewBinding(final SpecialGoodRcommendActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the string names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    // Views that carry both a field and a click handler are first found as a plain View and then
    // cast, so the same instance can also be stored for removing the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClickView'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131820797 = view;
    // The debouncing listener guards against rapid repeat clicks, then passes the clicked view to
    // onClickView, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    // Shares onClickView with the back button; the view id tells them apart.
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
    // All three filter bar rows forward to onClick, which toggles the province panel, opens the
    // classify screen or flips the sort order, depending on the id.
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
    SpecialGoodRcommendActivity target = this.target;
    // A second unbind throws rather than running again, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer refers to its views.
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

    // The stored views still hold anonymous listeners that captured the activity, so their
    // listeners are removed before the references are dropped.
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
