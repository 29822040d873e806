/*
 * Declares the two sides of the pending-shipment order screen. The view receives one callback per
 * successful request. The presenter starts the requests: one paged order-list query and four
 * single-order actions.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.pendsend;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetOrderResponse;

public class PendSendContract {
    interface View extends BaseView {

        void getOrderSuccess(GetOrderResponse response);

        void cancelOrderSuccess();

        void sureReceiveSuccess();

        void remindSendSuccess();

        void extendReceiveSuccess();

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * pageNo is sent as text; the fragment passes String.valueOf of its int page counter.
         */
        void getOrder(String userId, String orderState, String pageNo);

        void cancelOrder(String userId, String orderId);

        void sureReceive(String userId, String orderId);

        void remindSend(String userId, String orderId);

        void extendReceive(String userId, String orderId);;


    }
}
