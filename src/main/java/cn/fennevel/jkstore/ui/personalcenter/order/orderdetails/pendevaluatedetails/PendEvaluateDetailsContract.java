/*
 * MVP contract for the pending-evaluation order details screen: the presenter cancels an order by
 * user id and order code, and the view is notified on success.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.pendevaluatedetails;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class PendEvaluateDetailsContract {
    interface View extends BaseView {
        void cancelOrderSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void cancelOrder(String userId, String orderCode);
    }
}
