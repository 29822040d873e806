/*
 * Sends the order-detail request through the shared OkHttp manager and passes the result back to
 * the view. getOrderDetail shows the loading indicator and queues a request built around the view,
 * with this presenter as the result listener. Both result callbacks hide the indicator. The
 * success callback forwards the response, while the failure callback shows its error message. Each
 * callback returns at once when no view is attached.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetOrderDetailRequest;
import cn.fennevel.jkstore.network.response.GetOrderDetailResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class OrderDetailsPresenter extends BasePresenterImpl<OrderDetailsContract.View>
        implements OrderDetailsContract.Presenter,IJsonResultListener {


    @Override
    public void getOrderDetail(String userId, String orderId, String orderState) {
        mView.showLoading();
        GetOrderDetailRequest request = new GetOrderDetailRequest();
        request.userId = userId;
        request.orderId = orderId;
        request.orderState = orderState;
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse jresponse) {
        // With no attached view there is nothing to update, so the result is dropped.
        if (mView == null) return;
        mView.showErrMsg(jresponse.getErrMsg());
        mView.dissmissLoading();
    }

    @Override
    public void onResultSuccess(JavaCommonResponse jresponse) {
        if (mView == null) return;
        mView.dissmissLoading();
        // The result is cast to GetOrderDetailResponse before it is handed to the activity, which
        // serializes it into the fragment's arguments.
        mView.getOrderDetailSuccess((GetOrderDetailResponse) jresponse);
    }
}
