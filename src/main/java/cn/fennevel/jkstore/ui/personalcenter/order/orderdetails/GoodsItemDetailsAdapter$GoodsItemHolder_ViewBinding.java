/*
 * Wires a goods-row holder to its views and releases them again. The constructor looks up each of
 * the five views by id and stores it in the holder's field. unbind clears those fields so the
 * holder no longer keeps the views.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class GoodsItemDetailsAdapter$GoodsItemHolder_ViewBinding implements Unbinder {
    private GoodsItemDetailsAdapter.GoodsItemHolder target;

    @UiThread
    public GoodsItemDetailsAdapter$GoodsItemHolder_ViewBinding(GoodsItemDetailsAdapter.GoodsItemHolder target, View source) {
        this.target = target;

        // If a view is missing from the layout or has another type, the lookup fails with the
        // quoted field name in its message.
        target.ivGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_good_img, "field 'ivGoodImg'", RoundedImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsRank = Utils.findRequiredViewAsType(source, R.id.tv_goods_rank, "field 'tvGoodsRank'", TextView.class);
        target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
        target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsItemDetailsAdapter.GoodsItemHolder target = this.target;
        // Unbinding twice is an error, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoodImg = null;
        target.tvGoodsName = null;
        target.tvGoodsRank = null;
        target.tvGoodPrice = null;
        target.tvGoodsNumber = null;
    }
}
