/*
 * Connects the promotion fragment's five view fields to views in the inflated layout and nulls
 * them again on unbind. The fragment must not touch these fields after unbind.
 */
package cn.fennevel.jkstore.ui.storedetail.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class PromotionFragment_ViewBinding implements Unbinder {
    private PromotionFragment target;

    @UiThread
    public PromotionFragment_ViewBinding(PromotionFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view has a different type. All five views
        // are therefore required in the layout.
        target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
        target.tvPromotionTime = Utils.findRequiredViewAsType(source, R.id.tv_promotion_time, "field 'tvPromotionTime'", TextView.class);
        target.tvPromotionRule = Utils.findRequiredViewAsType(source, R.id.tv_promotion_rule, "field 'tvPromotionRule'", TextView.class);
        target.rvGood = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rvGood'", RecyclerView.class);
        target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionFragment target = this.target;
        // Guards against a second unbind: the first call has already nulled the target, so this
        // one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the fragment after unbind.
        target.rvLabel = null;
        target.tvPromotionTime = null;
        target.tvPromotionRule = null;
        target.rvGood = null;
        target.llLabel = null;
    }
}
