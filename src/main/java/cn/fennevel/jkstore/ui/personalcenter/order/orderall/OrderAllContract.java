/*
 * Declares the two sides of the all-orders screen. The view side holds the callbacks the presenter
 * fires after each order request succeeds. The presenter side holds the requests the view issues;
 * every request takes the user ID, and the list query also takes a status and a page number as
 * strings.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderall;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetOrderResponse;

public class OrderAllContract {

    interface View extends BaseView {

        void getOrderSuccess(GetOrderResponse getOrderResponse);

        void cancelOrderSuccess();

        void sureReceiveSuccess();

        void remindSendSuccess();

        void extendReceiveSuccess();


    }

    interface Presenter extends BasePresenter<View> {


        void getOrder(String userId, String status, String pageNo);
        void cancelOrder(String userId, String orderId);
        void sureReceive(String userId, String orderId);
        void remindSend(String userId, String orderId);
        void extendReceive(String userId, String orderId);



    }
}
