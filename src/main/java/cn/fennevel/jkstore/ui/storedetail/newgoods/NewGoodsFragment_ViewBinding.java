/*
 * Connects the fragment's list field to the RecyclerView in the inflated layout and clears it
 * again on unbind.
 */
package cn.fennevel.jkstore.ui.storedetail.newgoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class NewGoodsFragment_ViewBinding implements Unbinder {
    private NewGoodsFragment target;

    @UiThread
    public NewGoodsFragment_ViewBinding(NewGoodsFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view is not a RecyclerView.
        target.rvNewGood = Utils.findRequiredViewAsType(source, R.id.rv_new_good, "field 'rvNewGood'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGoodsFragment target = this.target;
        // A second unbind fails here, because the first call has already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvNewGood = null;
    }
}
