/*
 * Looks up the fragment's required views by id, assigns them to its fields, and sends clicks on
 * the back-to-top and switch-city views to its onClick through debouncing listeners. unbind
 * reverses all of it and may run once only.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.selflocalspecial;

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

public class SelfLocalSpecialFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private SelfLocalSpecialFragment target;

  /**
   * Kept so unbind can remove the click listeners from the two clickable views.
   */
  private View ivTopView;
  private View spsfSwitchCityView;

  @UiThread
  public SelfLocalSpecialFragment_ViewBinding(final SelfLocalSpecialFragment target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvClassifyList = Utils.findRequiredViewAsType(source, R.id.rv_classify_list, "field 'rvClassifyList'", RecyclerView.class);
    target.loopImg = Utils.findRequiredViewAsType(source, R.id.loop_img, "field 'loopImg'", LoopImg.class);
    // Found once and then cast, so the same view gets both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onClick'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    SelfLocalSpecialFragment target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvClassifyList = null;
    target.loopImg = null;
    target.ivTop = null;
    target.spsfCity = null;
    target.spsfSwitchCity = null;

    // Removing the listeners means the views no longer hold a reference to the fragment.
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    spsfSwitchCityView.setOnClickListener(null);
    spsfSwitchCityView = null;
  }
}
