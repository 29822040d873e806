/*
 * Declares the detail screen's two roles: the view receives a parsed detail response, and the
 * presenter fetches one record from a user id and an after-sale id.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.refund.refunddetail;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.AfterSaleAndRefundDetailResponse;

public class RefundDetailContract {
    interface View extends BaseView{
        void afterSaleAndRefundDetailSuccess(AfterSaleAndRefundDetailResponse response);
    }

    interface Presenter extends BasePresenter<View> {
        void afterSaleAndRefundDetail(String userId,String afterSaleId);
    }
}
