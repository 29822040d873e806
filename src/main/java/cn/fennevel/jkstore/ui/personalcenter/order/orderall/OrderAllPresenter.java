/*
 * Turns the all-orders requests into calls on one GetOrderInterface and routes each reply back to
 * the view. The presenter passes itself as the result listener, so every reply lands in
 * onResultSuccess or onResultFailure. The success path tells the requests apart by their sequence
 * id. Replies that arrive after the view is gone are dropped.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderall;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.response.GetOrderResponse;
import cn.fennevel.jkstore.ui.personalcenter.order.GetOrderInterface;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class OrderAllPresenter extends BasePresenterImpl<OrderAllContract.View> implements OrderAllContract.Presenter, IJsonResultListener {
    GetOrderInterface getOrderInterface;


    @Override
    public void getOrder(String mUserId, String status, String pageNo) {
        // The interface is created on first use and then shared by all five request methods.
        if (getOrderInterface == null)
            getOrderInterface = new GetOrderInterface();
        getOrderInterface.getOrder(mView, this, mUserId, status, pageNo);
    }

    @Override
    public void onResultFailure(final JavaCommonResponse commonResponse) {
        // With the view detached there is nothing left to show, so the reply is ignored.
        if (mView == null) return;
        // The error goes to the view before the loading indicator is dismissed; the fragment uses
        // this call to roll back its page number.
        mView.showErrMsg(commonResponse.getErrMsg());
        mView.dissmissLoading();
    }

    @Override
    public void onResultSuccess(JavaCommonResponse commonResponse) {
        if (mView == null) return;
        mView.dissmissLoading();
        // the sequence id tells which order request has returned
        switch (commonResponse.getRequestSequenceId()) {
            case GetOrderInterface.GET_ORDER_LIST:
                // Only the list reply carries data, so only it is cast to the order response. A
                // sequence id that matches no case does nothing beyond dismissing loading.
                mView.getOrderSuccess((GetOrderResponse) commonResponse);
                break;
            case GetOrderInterface.GET_CANCEL_ORDER:
                mView.cancelOrderSuccess();
                break;

            case GetOrderInterface.GET_SURE_RECEIVE:
                mView.sureReceiveSuccess();
                break;

            case GetOrderInterface.GET_REMIND_SEND:
                mView.remindSendSuccess();
                break;

            case GetOrderInterface.GET_EXTEND_RECEIVE:
                mView.extendReceiveSuccess();
                break;
        }
    }

    @Override
    public void cancelOrder(String userId, String orderId) {

        if (getOrderInterface == null)
            getOrderInterface = new GetOrderInterface();
        getOrderInterface.cancelOrder(mView,this, userId, orderId);

    }

    @Override
    public void sureReceive(String userId, String orderId) {
        if (getOrderInterface == null)
            getOrderInterface = new GetOrderInterface();
        getOrderInterface.sureReceive(mView,this, userId, orderId);

    }

    @Override
    public void remindSend(String userId, String orderId) {
        if (getOrderInterface == null)
            getOrderInterface = new GetOrderInterface();
        getOrderInterface.remindSend(mView,this, userId, orderId);
    }

    @Override
    public void extendReceive(String userId, String orderId) {
        if (getOrderInterface == null)
            getOrderInterface = new GetOrderInterface();
        getOrderInterface.extendReceive(mView,this, userId, orderId);
    }

}
