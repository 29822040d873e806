/*
 * Declares the MVP pair for the paid, awaiting-shipment order screen: the presenter sends a
 * request to remind the seller to ship, and the view is told when it succeeds.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.pendsenddetails;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class PendSendDetailsContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * 提醒卖家发货
         *
         */
        void remindSend(String userId,String orderId);
    }

    interface View extends BaseView {
        /**
         * 提醒发货成功
         */
        void remindSendSuccess();
    }
}
