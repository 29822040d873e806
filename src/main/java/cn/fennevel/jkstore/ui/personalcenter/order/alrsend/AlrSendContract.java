/*
 * Declares the view and presenter pair for the shipped-orders tab. The presenter takes user and
 * order ids for paged loading and four order actions, and each success comes back through the
 * matching view callback.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.alrsend;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetOrderResponse;

public class AlrSendContract {
    interface View extends BaseView {
        void getOrderSuccess(GetOrderResponse getOrderResponse);

        void cancelOrderSuccess();

        void sureReceiveSuccess();

        void remindSendSuccess();

        void extendReceiveSuccess();

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * page is a string; the fragment passes its page counter, which starts at 1.
         */
        void getOrder(final String userId, String orderStatus, String page);

        void cancelOrder(String userId, String orderId);

        void sureReceive(String userId, String orderId);

        void remindSend(String userId, String orderId);

        void extendReceive(String userId, String orderId);
    }
}
