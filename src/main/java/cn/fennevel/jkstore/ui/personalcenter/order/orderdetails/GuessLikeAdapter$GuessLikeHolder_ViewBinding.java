/*
 * Wires a guess-like holder to its four views and releases them again. The constructor looks up
 * each view by id and stores it in the holder, and unbind clears the fields so the holder stops
 * keeping them.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class GuessLikeAdapter$GuessLikeHolder_ViewBinding implements Unbinder {
    private GuessLikeAdapter.GuessLikeHolder target;

    @UiThread
    public GuessLikeAdapter$GuessLikeHolder_ViewBinding(GuessLikeAdapter.GuessLikeHolder target, View source) {
        this.target = target;

        // If a view is missing from the layout or has another type, the lookup fails and names the
        // field.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
        target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
        target.tvGoodPayCount = Utils.findRequiredViewAsType(source, R.id.tv_good_pay_count, "field 'tvGoodPayCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessLikeAdapter.GuessLikeHolder target = this.target;
        // A second unbind is an error, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.tvGoodName = null;
        target.tvGoodPrice = null;
        target.tvGoodPayCount = null;
    }
}
