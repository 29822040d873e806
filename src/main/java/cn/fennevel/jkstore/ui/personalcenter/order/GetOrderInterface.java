/*
 * Builds and queues the network requests for the order list and for four actions on a single
 * order. Every method follows the same steps. It shows loading on the given view, fills a new
 * request object, and stamps the request with one of the class's sequence-id constants. It then
 * wraps the request in a RequestBuilder tied to the view and hands it to the OkHttpManagement
 * singleton together with the caller's listener. The class keeps no state, so callers supply the
 * view, the listener and the user and order ids on every call.
 */
package cn.fennevel.jkstore.ui.personalcenter.order;

import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.request.CancelOrderRequest;
import cn.fennevel.jkstore.network.request.ExtendReceiveRequest;
import cn.fennevel.jkstore.network.request.GetOrderRequest;
import cn.fennevel.jkstore.network.request.RemindSendRequest;
import cn.fennevel.jkstore.network.request.SureReceiveRequest;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;

public class GetOrderInterface {
    /**
     * The five ids are distinct (100 to 500). A single listener shared by several of these calls
     * can therefore tell from the sequence id which request a result belongs to.
     */
    public static final int GET_ORDER_LIST = 100;
    public static final int GET_CANCEL_ORDER = 200;
    public static final int GET_SURE_RECEIVE = 300;
    public static final int GET_REMIND_SEND = 400;
    public static final int GET_EXTEND_RECEIVE = 500;

    /**
     * Sends the user id, the order-state filter and num in one request; num is stored in the
     * request field named mum.
     */
    public void getOrder(BaseView mView, IJsonResultListener mJsonResultLister, String userId, String orderState, String num) {
        // Loading is shown before the request is queued, and nothing in this class hides it again.
        mView.showLoading();
        GetOrderRequest request = new GetOrderRequest();
        request.userId = userId;
        request.orderState = orderState;
        request.mum = num;
        request.setRequestSequenceId(GET_ORDER_LIST);
        // The builder is created from the view, so the request is tied to that view as well as to
        // the listener.
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(requestBuilder, mJsonResultLister);
    }

    /**
     * Queues a cancel request for one order under GET_CANCEL_ORDER; the steps match getOrder apart
     * from the order id.
     */
    public void cancelOrder(BaseView mView, IJsonResultListener mJsonResultLister,
                            String userId, String orderId) {
        mView.showLoading();
        CancelOrderRequest request = new CancelOrderRequest();
        request.userId = userId;
        request.orderId = orderId;
        request.setRequestSequenceId(GET_CANCEL_ORDER);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(requestBuilder, mJsonResultLister);
    }


    /**
     * Same pattern as cancelOrder, but it builds a SureReceiveRequest and tags it
     * GET_SURE_RECEIVE.
     */
    public void sureReceive(BaseView mView, IJsonResultListener mJsonResultLister,
                            String userId, String orderId) {
        mView.showLoading();
        SureReceiveRequest request = new SureReceiveRequest();
        request.userId = userId;
        request.orderId = orderId;
        request.setRequestSequenceId(GET_SURE_RECEIVE);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(requestBuilder, mJsonResultLister);
    }

    /**
     * Same pattern, with a RemindSendRequest tagged GET_REMIND_SEND.
     */
    public void remindSend(BaseView mView, IJsonResultListener mJsonResultLister,
                           String userId, String orderId) {
        mView.showLoading();
        RemindSendRequest request = new RemindSendRequest();
        request.userId = userId;
        request.orderId = orderId;
        request.setRequestSequenceId(GET_REMIND_SEND);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(requestBuilder, mJsonResultLister);
    }

    /**
     * Same pattern, with an ExtendReceiveRequest tagged GET_EXTEND_RECEIVE.
     */
    public void extendReceive(BaseView mView, IJsonResultListener mJsonResultLister,
                              String userId, String orderId) {
        mView.showLoading();
        ExtendReceiveRequest request = new ExtendReceiveRequest();
        request.userId = userId;
        request.orderId = orderId;
        request.setRequestSequenceId(GET_EXTEND_RECEIVE);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(requestBuilder, mJsonResultLister);
    }
}
