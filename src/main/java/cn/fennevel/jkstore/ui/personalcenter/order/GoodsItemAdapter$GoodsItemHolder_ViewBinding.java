/*
 * Fills the five view fields of a GoodsItemHolder by looking each id up in the source view and
 * checking its type. unbind later sets those fields back to null. It can run once per binding; a
 * second call throws.
 */
package cn.fennevel.jkstore.ui.personalcenter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class GoodsItemAdapter$GoodsItemHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; null means the bindings are already cleared.
   */
  private GoodsItemAdapter.GoodsItemHolder target;

  @UiThread
  public GoodsItemAdapter$GoodsItemHolder_ViewBinding(GoodsItemAdapter.GoodsItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.ivGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_good_img, "field 'ivGoodImg'", RoundedImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsRank = Utils.findRequiredViewAsType(source, R.id.tv_goods_rank, "field 'tvGoodsRank'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsItemAdapter.GoodsItemHolder target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored target before the fields, so the binding no longer holds the holder.
    this.target = null;

    target.ivGoodImg = null;
    target.tvGoodsName = null;
    target.tvGoodsRank = null;
    target.tvGoodPrice = null;
    target.tvGoodsNumber = null;
  }
}
