/*
 * Shows a list of coupons in a pop layer and reports which one the user wants to receive. setData
 * puts the JK coupons first and the supplier coupons after them into couponBeens, then hands that
 * list to MoreCouponAdapter. When a row's receive action fires, the row's position is stored and
 * the matching CouponBean is passed to the listener set through setOnReceiveClickListener. notfy
 * then marks that same coupon as no longer obtainable. setUpView creates the adapter, so it must
 * run before setData.
 */
package cn.fennevel.jkstore.ui.goodstore;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.CouponBean;
import cn.fennevel.jkstore.network.response.GetGoodDetailResponse;
import cn.fennevel.jkstore.network.response.GetGoodsCouponResponse;

import java.util.ArrayList;

/**
 * 更多优惠券弹出层
 */

public class MoreCouponPop extends BasePop<GetGoodsCouponResponse> {


    @BindView(R.id.rv_spec)
    RecyclerView rvSpec;
    @BindView(R.id.coupon_close)
    ImageView couponClose;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;

    private MoreCouponAdapter moreCouponAdapter;
    private OnReceiveClickListener onReceiveClickListener;



    public MoreCouponPop() {

    }

    @Override
    protected View getView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.pop_more_coupon, parent, false);
    }

    @Override
    protected void setUpView() {
        // Binding fills rvSpec, couponClose and rlAll and wires the close click, so it has to come
        // before rvSpec is used below.
        ButterKnife.bind(this, getContentView());
        moreCouponAdapter = new MoreCouponAdapter(getContext());
        rvSpec.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSpec.setAdapter(moreCouponAdapter);
        moreCouponAdapter.setOnReceiveClickListener(new MoreCouponAdapter.OnReceiveClickListener() {
            @Override
            public void OnReceiveClick(int postion) {
                // The position indexes couponBeens, the list the adapter was given, and is kept so
                // notfy can later change the same entry.
                MoreCouponPop.this.postions=postion;
                onReceiveClickListener.OnReceiveClick(couponBeens.get(postion));
            }
        });
    }
    private int postions;

    /**
     * Relies on the position from the latest receive click; before any click it still holds 0 and
     * would mark the first coupon.
     */
    protected void notfy(){
        couponBeens.get(postions).setCanGet(false);
        moreCouponAdapter.updateData(couponBeens);
    }
     ArrayList<CouponBean> couponBeens;
    @Override
    protected void setData(GetGoodsCouponResponse couponResponse, GetGoodDetailResponse detailResponse) {
        // A null response leaves the earlier list and the adapter contents as they were.
        if (couponResponse != null) {
            couponBeens = new ArrayList<>();
            // The order sets the positions: with 2 JK and 3 supplier coupons, positions 0–1 are JK
            // coupons and 2–4 are supplier coupons.
            couponBeens.addAll(couponResponse.getCouponListJK());
            couponBeens.addAll(couponResponse.getCouponListSupplier());
            moreCouponAdapter.updateData(couponBeens);
        }
    }


    @OnClick(R.id.coupon_close)
    public void onClick() {
        getPopHelper().dismiss();
    }


    /**
     * 领取优惠券点击监听
     */
    public interface OnReceiveClickListener {

        void OnReceiveClick(CouponBean couponBean);

    }

    /**
     * 设置领取优惠券点击监听
     * @param onReceiveClickListener 领取优惠券点击监听
     */
    public void setOnReceiveClickListener(OnReceiveClickListener onReceiveClickListener) {
        this.onReceiveClickListener = onReceiveClickListener;
    }
}
