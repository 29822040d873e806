/*
 * Declares the contract between the coupon wallet screen and its presenter: the presenter fetches
 * coupons for a user id, and the view receives the parsed response.
 */
package cn.fennevel.jkstore.ui.personalcenter.coupons;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetCoupouResponse;

public class CouponsContract {
    interface View extends BaseView {
        void getCoupouSuccess(GetCoupouResponse response);
    }
    
    interface Presenter extends BasePresenter<View> {
        void getCoupou(String idUser);
    }
}
