/*
 * Carries out the pending-shipment requests for its view through one shared GetOrderInterface,
 * which it creates on first use. The presenter passes itself as the result listener for every
 * request. Results come back through onResultSuccess, which uses the request sequence id to pick
 * the view callback. Failures show the error text and close the loading state.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.pendsend;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.response.GetOrderResponse;
import cn.fennevel.jkstore.ui.personalcenter.order.GetOrderInterface;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class PendSendPresenter extends BasePresenterImpl<PendSendContract.View> implements PendSendContract.Presenter, IJsonResultListener {
    /**
     * Created on the first request of any kind and reused for all later requests.
     */
    GetOrderInterface getOrderInterface;


    @Override
    public void getOrder(String userId, String orderState, String pageNo) {
        // The same lazy creation appears in each request method, so the call order does not
        // matter.
        if (getOrderInterface == null) {
            getOrderInterface = new GetOrderInterface();
        }
        getOrderInterface.getOrder(mView, this, userId, orderState, pageNo);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // A result can arrive after the view has detached. In that case it is dropped.
        if (mView == null) return;
        // The error text reaches the view, whose showErrMsg also ends a pending load-more.
        mView.showErrMsg(response.getErrMsg());
        mView.dissmissLoading();
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        // Loading is closed before dispatch, so every recognised request type ends the progress
        // display in one place.
        mView.dissmissLoading();
        // The sequence id tells which request this result answers. Only the list request carries
        // data, which is cast to GetOrderResponse. An id that matches no case only closes the
        // loading display.
        switch (response.getRequestSequenceId()) {
            case GetOrderInterface.GET_ORDER_LIST:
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
