/*
 * Pairs the order-detail screen with its presenter: the presenter fetches by user id, order id and
 * state, and the screen receives the parsed response.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetOrderDetailResponse;

public class OrderDetailsContract {

    interface View extends BaseView {

        void getOrderDetailSuccess(GetOrderDetailResponse response);
    }

    interface Presenter extends BasePresenter<View> {

        void getOrderDetail(String userId, String orderId, String orderState);
    }
}
