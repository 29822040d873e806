/*
 * Butter Knife binding for SelfAllSpecialFragment: the constructor finds each required view in the
 * inflated layout and stores it in the fragment's package-visible fields, and it gives the
 * back-to-top and switch-city views debounced click listeners that forward to the fragment's
 * onClick. unbind reverses this and must run at most once per binding.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.selfallspecial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.supportselflib.R;

import com.lorvorix.utillib.widget.LoopImg;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelfAllSpecialFragment_ViewBinding implements Unbinder {
  private SelfAllSpecialFragment target;

  /**
   * Views kept so unbind can detach their click listeners.
   */
  private View ivTopView;

  private View spsfSwitchCityView;

  @UiThread
  public SelfAllSpecialFragment_ViewBinding(final SelfAllSpecialFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type, so the
    // layout must contain every bound view.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvClassifyList = Utils.findRequiredViewAsType(source, R.id.rv_classify_list, "field 'rvClassifyList'", RecyclerView.class);
    target.loopImg = Utils.findRequiredViewAsType(source, R.id.loop_img, "field 'loopImg'", LoopImg.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onClick'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spsfRvContent = Utils.findRequiredViewAsType(source, R.id.spsf_rv_content, "field 'spsfRvContent'", RecyclerView.class);
    target.spsfCity = Utils.findRequiredViewAsType(source, R.id.spsf_city, "field 'spsfCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.spsf_switch_city, "field 'spsfSwitchCity' and method 'onClick'");
    target.spsfSwitchCity = Utils.castView(view, R.id.spsf_switch_city, "field 'spsfSwitchCity'", TextView.class);
    spsfSwitchCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfAllSpecialFragment target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvClassifyList = null;
    target.loopImg = null;
    target.ivTop = null;
    target.spsfRvContent = null;
    target.spsfCity = null;
    target.spsfSwitchCity = null;

    // Listeners are removed so the views no longer point back at the fragment.
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    spsfSwitchCityView.setOnClickListener(null);
    spsfSwitchCityView = null;
  }
}
