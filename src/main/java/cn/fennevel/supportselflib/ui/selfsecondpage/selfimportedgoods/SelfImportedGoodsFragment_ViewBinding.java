/*
 * Fills the fragment's five view fields from the inflated layout by id, and routes taps on iv_top
 * to the fragment's onClick through a debouncing listener. unbind nulls those fields and removes
 * the listener. It must be called once only.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.selfimportedgoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.supportselflib.R;

import com.lorvorix.utillib.widget.LoopImg;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelfImportedGoodsFragment_ViewBinding implements Unbinder {
  private SelfImportedGoodsFragment target;

  /**
   * Holds the iv_top view so unbind can detach its click listener.
   */
  private View view2131493081;

  @UiThread
  public SelfImportedGoodsFragment_ViewBinding(final SelfImportedGoodsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvClassifyList = Utils.findRequiredViewAsType(source, R.id.rv_classify_list, "field 'rvClassifyList'", RecyclerView.class);
    target.loopImg = Utils.findRequiredViewAsType(source, R.id.loop_img, "field 'loopImg'", LoopImg.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onClick'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    view2131493081 = view;
    // The debouncing listener drops taps that come too close to one another before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spsfRvContent = Utils.findRequiredViewAsType(source, R.id.spsf_rv_content, "field 'spsfRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfImportedGoodsFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvClassifyList = null;
    target.loopImg = null;
    target.ivTop = null;
    target.spsfRvContent = null;

    view2131493081.setOnClickListener(null);
    view2131493081 = null;
  }
}
