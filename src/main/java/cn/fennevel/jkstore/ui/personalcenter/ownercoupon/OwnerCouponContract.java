/*
 * Defines both sides of the owner-coupon screen: the presenter starts fetching usable coupons,
 * fetching one page of expired coupons, or claiming a coupon, and the view gets each successful
 * result.
 */
package cn.fennevel.jkstore.ui.personalcenter.ownercoupon;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetCouponResponse;

public class OwnerCouponContract {
    interface View extends BaseView {
        void getUseAbleCouponSuccess(GetCouponResponse getCouponResponse);
        void getFailureCouponSuccess(GetCouponResponse getCouponResponse);
        void receiveCouponSuccess();
    }
    interface Presenter extends BasePresenter<View> {
        void getUseAbleCoupon(String userId);
        void getFailureCoupon(String userId,String page);
        void receiveCoupon(String userId,String couponId);
    }
}
