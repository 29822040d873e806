/*
 * Sends the order tab's requests through a lazily created GetOrderInterface and routes the replies
 * back to the view. The presenter is the result listener for every call, so onResultSuccess tells
 * the replies apart by their request sequence id and calls the matching view callback. Any failure
 * goes to showErrMsg instead. Both callbacks return early when mView is null, so a reply that
 * arrives after the view is gone is dropped.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.alrsend;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.response.GetOrderResponse;
import cn.fennevel.jkstore.ui.personalcenter.order.GetOrderInterface;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class AlrSendPresenter extends BasePresenterImpl<AlrSendContract.View> implements AlrSendContract.Presenter, IJsonResultListener {
    /**
     * Created by whichever request method runs first, then reused for every later request.
     */
    GetOrderInterface getOrderInterface;

    @Override
    public void getOrder(String userId, String orderStatus, String page) {
        if (getOrderInterface == null) {
            getOrderInterface = new GetOrderInterface();
        }
        // Passing this as the listener makes the reply land in onResultFailure or onResultSuccess
        // below.
        getOrderInterface.getOrder(mView, this, userId, orderStatus, page);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        if (mView == null) return;
        // The error is shown and loading dismissed; the view's showErrMsg also ends a pending
        // load-more.
        mView.showErrMsg(response.getErrMsg());
        // Loading is dismissed after the error is shown, the same as on success.
        mView.dissmissLoading();
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        // Loading is dismissed before dispatch, whatever the request kind.
        mView.dissmissLoading();
        // Sequence ids are GetOrderInterface constants; an id matching no case does nothing beyond
        // the dismissal above.
        switch (response.getRequestSequenceId()) {
            case GetOrderInterface.GET_ORDER_LIST:
                // Only the list reply is cast to GetOrderResponse; the other replies pass no data
                // to the view.
                mView.getOrderSuccess((GetOrderResponse) response);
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
        if (getOrderInterface == null) {
            getOrderInterface = new GetOrderInterface();
        }
        getOrderInterface.cancelOrder(mView, this, userId, orderId);
    }

    @Override
    public void sureReceive(String userId, String orderId) {
        if (getOrderInterface == null) {
            getOrderInterface = new GetOrderInterface();
        }
        getOrderInterface.sureReceive(mView, this, userId, orderId);
    }

    @Override
    public void remindSend(String userId, String orderId) {
        if (getOrderInterface == null) {
            getOrderInterface = new GetOrderInterface();
        }
        getOrderInterface.remindSend(mView, this, userId, orderId);
    }

    @Override
    public void extendReceive(String userId, String orderId) {
        if (getOrderInterface == null) {
            getOrderInterface = new GetOrderInterface();
        }
        getOrderInterface.extendReceive(mView, this, userId, orderId);
    }
}
