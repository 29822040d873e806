/*
 * Declares the view and presenter pair for one paged order list: the presenter fetches pages or
 * cancels an order, and each success comes back as a view callback.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.pendevaluate;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetOrderEvaluateResponse;

public class PendEvaluateContract {
    interface View extends BaseView {
        void getOrderSuccess(GetOrderEvaluateResponse getOrderResponse);
        void cancelOrderSuccess();
    }
    interface Presenter extends BasePresenter<View> {
        void getOrder(String userID,String orderState,String page);
        void cancelOrder(String userID,String orderID);
    }
}
