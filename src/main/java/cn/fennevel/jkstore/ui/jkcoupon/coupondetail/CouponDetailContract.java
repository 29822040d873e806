/*
 * Pairs the coupon detail view, which receives a parsed coupon-list response, with a presenter
 * that requests one page of coupons for a user.
 */
package cn.fennevel.jkstore.ui.jkcoupon.coupondetail;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetCouponListResponse;

public class CouponDetailContract {

    interface View extends BaseView{

        void getCouponListSuccess(GetCouponListResponse response);
    }

    interface Presenter extends BasePresenter<View>{
        void getCouponList(String userID,String mum);
    }
}
