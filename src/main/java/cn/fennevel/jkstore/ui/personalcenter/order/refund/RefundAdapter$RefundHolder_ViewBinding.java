/*
 * Binds the views of a refund list row to the fields of a RefundAdapter.RefundHolder. Each lookup
 * uses Utils.findRequired*, which fails at once with the given field description if an id is
 * missing from the row layout or has the wrong type. Two of the views, the store area and the
 * details link, also get a click listener that forwards to the holder's onClick. unbind clears
 * every field and both listeners, and can run only once.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class RefundAdapter$RefundHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. Its null value marks that unbinding has already
   * happened.
   */
  private RefundAdapter.RefundHolder target;

  /**
   * Kept so unbind can remove the click listener it set on this view. The next field plays the
   * same role for the second clickable view.
   */
  private View view2131821286;

  private View view2131821304;

  /**
   * The fields are filled in the order they appear in the layout. The view is looked up first and
   * then cast, so the same view can get the listener.
   */
  @UiThread
  public RefundAdapter$RefundHolder_ViewBinding(final RefundAdapter.RefundHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.ivGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_good_img, "field 'ivGoodImg'", RoundedImageView.class);
    target.ivSupplier = Utils.findRequiredViewAsType(source, R.id.iv_supplier, "field 'ivSupplier'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_supplier, "field 'rlSupplier' and method 'onClick'");
    target.rlSupplier = Utils.castView(view, R.id.rl_supplier, "field 'rlSupplier'", RelativeLayout.class);
    view2131821286 = view;
    // A DebouncingOnClickListener passes only the first of several rapid taps on to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodsRank = Utils.findRequiredViewAsType(source, R.id.tv_goods_rank, "field 'tvGoodsRank'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_details, "field 'tvShowDetails' and method 'onClick'");
    target.tvShowDetails = Utils.castView(view, R.id.tv_show_details, "field 'tvShowDetails'", TextView.class);
    view2131821304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRefundGoods = Utils.findRequiredViewAsType(source, R.id.iv_refund_goods, "field 'ivRefundGoods'", ImageView.class);
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
    target.tvRefundStates = Utils.findRequiredViewAsType(source, R.id.tv_refund_states, "field 'tvRefundStates'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundAdapter.RefundHolder target = this.target;
    // A second call throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSupplierName = null;
    target.ivGoodImg = null;
    target.ivSupplier = null;
    target.rlSupplier = null;
    target.tvGoodName = null;
    target.tvGoodsRank = null;
    target.tvGoodsPrice = null;
    target.tvShowDetails = null;
    target.ivRefundGoods = null;
    target.tvRefundType = null;
    target.tvRefundStates = null;

    // Removing the listeners lets the views stop holding the anonymous classes that point back at
    // the holder.
    view2131821286.setOnClickListener(null);
    view2131821286 = null;
    view2131821304.setOnClickListener(null);
    view2131821304 = null;
  }
}
