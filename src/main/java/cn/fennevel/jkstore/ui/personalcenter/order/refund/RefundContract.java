/*
 * Declares the refund-list screen's pair: the presenter starts one request by token, and the view
 * receives its response.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.refund;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.AfterSaleAndRefundResponse;

public class RefundContract {
    interface View extends BaseView {
        void afterSaleAndRefundSuccess(AfterSaleAndRefundResponse response);

    }

    interface Presenter extends BasePresenter<View> {
        void afterSaleAndRefund(String token);

    }
}
