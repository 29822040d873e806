/*
 * Sends every request for this list through one lazily built GetOrderInterface, passing the view
 * and itself as the listener. Replies come back to onResultSuccess or onResultFailure. There, the
 * request's sequence id picks the view callback, and the loading indicator is dismissed on both
 * paths.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.pendpay;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.response.GetOrderResponse;
import cn.fennevel.jkstore.ui.personalcenter.order.GetOrderInterface;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class PendPayPresenter extends BasePresenterImpl<PendPayContract.View> implements PendPayContract.Presenter, IJsonResultListener {

    /**
     * Created by whichever action runs first and reused afterwards; each public method repeats the
     * null check, so any call order works.
     */
    GetOrderInterface getOrderInterface;

    @Override
    public void getOrder(String userID,String orderState,String page) {
        if (getOrderInterface==null){
            getOrderInterface = new GetOrderInterface();
        }
        // The reply returns under GetOrderInterface.GET_ORDER_LIST, the case that hands it to
        // getOrderSuccess.
        getOrderInterface.getOrder(mView,this,userID,orderState,page);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        if (mView == null) return;
        // The error text reaches the view, whose showErrMsg also ends a pending load-more.
        mView.showErrMsg(response.getErrMsg());
        mView.dissmissLoading();
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        // With no view attached (mView null), the reply is ignored, so no callback runs.
        if (mView == null) return;
        mView.dissmissLoading();
        switch (response.getRequestSequenceId()) {
            case GetOrderInterface.GET_ORDER_LIST:
                // Only the list reply carries data; the cast relies on GET_ORDER_LIST replies
                // being GetOrderResponse objects.
                GetOrderResponse getLetterResponse = (GetOrderResponse) response;
                mView.getOrderSuccess(getLetterResponse);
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
            // Unknown sequence ids are ignored after the loading indicator is dismissed.
            default:
                break;
        }
    }

    @Override
    public void cancelOrder(String userID, String orderID) {
        if (getOrderInterface==null){
            getOrderInterface = new GetOrderInterface();
        }
        // The cancel reply returns to onResultSuccess under GET_CANCEL_ORDER, which makes the view
        // reload.
        getOrderInterface.cancelOrder(mView,this,userID,orderID);
    }

    @Override
    public void sureReceive(String userID, String orderID) {
        if (getOrderInterface==null){
            getOrderInterface = new GetOrderInterface();
        }
        getOrderInterface.sureReceive(mView,this,userID,orderID);
    }

    @Override
    public void remindSend(String userID, String orderID) {
        if (getOrderInterface==null){
            getOrderInterface = new GetOrderInterface();
        }
        getOrderInterface.remindSend(mView,this,userID,orderID);
    }

    @Override
    public void extendReceive(String userID, String orderID) {
        if (getOrderInterface==null){
            getOrderInterface = new GetOrderInterface();
        }
        getOrderInterface.extendReceive(mView,this,userID,orderID);
    }

}
