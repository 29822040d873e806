/*
 * Connects the annotated fields and click handler of ApplyRefundActivity to its layout views. The
 * constructor looks up each view by id and stores it in the matching field of the target. It also
 * attaches debounced click listeners to the back button, the goods-type row and the commit button,
 * and each listener calls target.onClick with the clicked view. unbind reverses this by clearing
 * the fields and detaching the listeners, and it can run only once.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.applyservice.applyrefund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
     */
    private ApplyRefundActivity target;

    /**
     * Views that hold the click listeners, kept so unbind can detach them.
     */
    private View view2131820797;
    private View view2131820756;
    private View view2131820765;

    @UiThread
    public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
        // Uses the window's decor view as the search root, so every id must be somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is not found, and its message quotes the field
        // name given here.
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
        target.llApply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'llApply'", LinearLayout.class);
        target.rlChooseType = Utils.findRequiredViewAsType(source, R.id.rl_choose_type, "field 'rlChooseType'", RelativeLayout.class);
        target.rvApplyPic = Utils.findRequiredViewAsType(source, R.id.rv_apply_pic, "field 'rvApplyPic'", RecyclerView.class);
        target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", EditText.class);
        target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
        target.tvRefundMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_refund_money_text, "field 'tvRefundMoneyText'", TextView.class);
        target.tvRefundContent = Utils.findRequiredViewAsType(source, R.id.tv_refund_content, "field 'tvRefundContent'", EditText.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // All three listeners call the same onClick, which switches on the view id to tell them
        // apart.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        view2131820797 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // rapid double tap on commit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_type, "method 'onClick'");
        view2131820756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
        view2131820765 = view;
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
        ApplyRefundActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleText = null;
        target.tvGoodsType = null;
        target.llApply = null;
        target.rlChooseType = null;
        target.rvApplyPic = null;
        target.tvRefundReason = null;
        target.tvRefundMoney = null;
        target.tvRefundMoneyText = null;
        target.tvRefundContent = null;
        target.rv = null;

        // Detaching the listeners drops the references to the activity that they hold through
        // target.
        view2131820797.setOnClickListener(null);
        view2131820797 = null;
        view2131820756.setOnClickListener(null);
        view2131820756 = null;
        view2131820765.setOnClickListener(null);
        view2131820765 = null;
    }
}
