/*
 * Declares the view and presenter pair for a paged order list with four row actions; each action
 * has its own presenter call and its own success callback on the view.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.pendpay;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetOrderResponse;

public class PendPayContract {
    interface View extends BaseView {
        void getOrderSuccess(GetOrderResponse getOrderResponse);
        void cancelOrderSuccess();
        void sureReceiveSuccess();
        void remindSendSuccess();
        void extendReceiveSuccess();
    }
    interface Presenter extends BasePresenter<View> {
        /**
         * page is the one-based page number as a string; orderState picks which orders are listed.
         */
        void getOrder(String userID,String orderState,String page);
        void cancelOrder(String userID,String orderID);
        void sureReceive(String userID,String orderID);
        void remindSend(String userID,String orderID);
        void extendReceive(String userID,String orderID);
    }
}
