/*
 * Pairs each presenter request with the view callback that reports its success: getUserCoupon with
 * getUserCouponSuccess, and addCounpon with addCouponSuccess.
 */
package cn.fennevel.jkstore.ui.jkcoupon;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetUserCouponResponse;

public class JkCouponContract {
    interface View extends BaseView{
        void getUserCouponSuccess(GetUserCouponResponse response);

        void addCouponSuccess();
    }

    interface Presenter extends BasePresenter<View>{
        void getUserCoupon(String userId);

        void addCounpon(String userID, String cardNumber, String cardPsd);
    }
}
