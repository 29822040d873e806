/*
 * Pairs the coupon-password view with its presenter. The view receives the two success steps, and
 * the presenter sends the login check and the new password.
 */
package cn.fennevel.paylib.pay.jkpay.ui.couponpsd;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class CouponPsdContract {
    interface View extends BaseView{
        void checkLoginPsdSuccess();

        void insertJKPsdSuccess();
    }

    interface Presenter extends BasePresenter<View>{
        void checkLoginPsd(String userId, String loginPsd);

        void insertJKPsd(String userId, String payPsd);
    }
}
