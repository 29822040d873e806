/*
 * Generated-style ButterKnife binding that wires six views of the classify fragment's layout into
 * fields on the fragment and clears them again. The constructor looks up each view by id in the
 * given source view and assigns it to the target, and unbind nulls the same fields. unbind may run
 * only once per binding, because the target reference is dropped on the first call.
 */
package cn.fennevel.jkstore.ui.classifyone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.widget.MatterFrameLayout;
import cn.fennevel.jkstore.widget.MyLetterView;

/**
 * Holds the fragment between construction and unbind; after unbind it is null, which marks the
 * binding as spent.
 */
public class ClassifyOneFragment_ViewBinding implements Unbinder {
  private ClassifyOneFragment target;

  @UiThread
  public ClassifyOneFragment_ViewBinding(ClassifyOneFragment target, View source) {
    this.target = target;

    // Each lookup is a required one: a missing id or a view of another class fails here, and the
    // quoted field name shows up in that error.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fm_content, "field 'frameLayout'", FrameLayout.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", MyLetterView.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
    target.fmMatte = Utils.findRequiredViewAsType(source, R.id.fm_matte, "field 'fmMatte'", MatterFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyOneFragment target = this.target;
    // A second unbind call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the view fields so the binding no longer keeps the fragment
    // reachable.
    this.target = null;

    target.frameLayout = null;
    target.rvLabel = null;
    target.rvContent = null;
    target.mlv = null;
    target.tvIndicator = null;
    target.fmMatte = null;
  }
}
