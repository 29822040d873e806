/*
 * Pairs the pending-payment order detail view with its presenter: the presenter sends the cancel
 * request and the view is told when it succeeds.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.pendpaydetails;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class PendPayDetailsContract {

    interface View extends BaseView {

        void  cancelOrderSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void cancelOrder(String userId, String orderId);
    }

}
