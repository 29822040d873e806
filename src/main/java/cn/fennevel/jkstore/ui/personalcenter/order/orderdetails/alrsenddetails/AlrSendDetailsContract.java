/*
 * Pairs the shipped-order view with its presenter: both confirming receipt and extending it take a
 * token and an order id, and each has its own success callback.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.alrsenddetails;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class AlrSendDetailsContract {

    interface View extends BaseView {

        void sureReceiveSuccess();
        void extendReceiveSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void sureReceive(String token,String orderId);
        void extendReceive(String token,String orderId);
    }
}
