/*
 * Binds the activity's layout views to its fields and attaches its click handlers, then clears all
 * of it again on unbind. The two-argument constructor looks up each required view by id under the
 * source view, casts it to the field's type and stores it on the target. Six clickable views are
 * also kept in fields of this object so that unbind can detach their listeners. Taps on the title
 * back, title setting and top views go to onClickView, while taps on the area, classify and sort
 * rows go to onClick. unbind may run only once, because a second call throws.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.classify;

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

public class SpecialGoodRcommendActivity2_ViewBinding implements Unbinder {
  /**
   * The activity being bound, held until unbind; null here is the marker that the bindings were
   * already cleared.
   */
  private SpecialGoodRcommendActivity2 target;

  /**
   * Each of these six fields keeps a clickable view only so that unbind can remove its listener
   * after the target's own fields have been nulled.
   */
  private View viewIvTitleBack;

  private View viewIvTitleSetting;

  private View viewLlArea;

  private View viewLlClassify;

  private View viewLlSort;

  private View viewIvTop;

  @UiThread
  public SpecialGoodRcommendActivity2_ViewBinding(SpecialGoodRcommendActivity2 target) {
    // Uses the window's decor view as the lookup root so that every id in the activity's content
    // can be found; the layout must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialGoodRcommendActivity2_ViewBinding(final SpecialGoodRcommendActivity2 target,
                                                  View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field when the id is
    // missing or the view has another type, so a layout change surfaces here rather than as a
    // later null.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, because the same untyped
    // view is also kept and given a listener; the shared local 'view' is reused for each of them.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClickView'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    viewIvTitleBack = view;
    // A debouncing listener ignores further clicks on any such listener until the main thread runs
    // the re-enable it posted, so a quick double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_setting, "field 'ivTitleSetting' and method 'onClickView'");
    target.ivTitleSetting = Utils.castView(view, R.id.iv_title_setting, "field 'ivTitleSetting'", ImageView.class);
    viewIvTitleSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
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
    // The three filter rows (area, classify, sort) all call onClick with the tapped view, so the
    // activity must tell them apart by that view's id.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onClick'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    viewLlArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivClassify = Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'ivClassify'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_classify, "field 'llClassify' and method 'onClick'");
    target.llClassify = Utils.castView(view, R.id.ll_classify, "field 'llClassify'", LinearLayout.class);
    viewLlClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onClick'");
    target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    viewLlSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The top view shares onClickView with the two title icons, so that handler must also branch
    // on the view's id.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onClickView'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    viewIvTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so that this.target can be cleared first while the fields of the old
    // target are still reachable.
    SpecialGoodRcommendActivity2 target = this.target;
    // Throws on a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from keeping references to its views once they
    // are no longer wanted.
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
    target.ivTop = null;

    // The anonymous listeners capture the target, so removing them from the views breaks that
    // reference; this runs after the target's fields are cleared, which is why the views were kept
    // here.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewIvTitleSetting.setOnClickListener(null);
    viewIvTitleSetting = null;
    viewLlArea.setOnClickListener(null);
    viewLlArea = null;
    viewLlClassify.setOnClickListener(null);
    viewLlClassify = null;
    viewLlSort.setOnClickListener(null);
    viewLlSort = null;
    viewIvTop.setOnClickListener(null);
    viewIvTop = null;
  }
}
