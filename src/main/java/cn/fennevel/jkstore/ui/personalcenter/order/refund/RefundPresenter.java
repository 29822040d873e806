/*
 * Fetches a user's after-sale and refund records. afterSaleAndRefund shows the loading state, puts
 * the user id on a request, and queues it on the shared OkHttpManagement with this presenter as
 * the result listener. One of the two callbacks below later ends the loading state and passes the
 * outcome to the attached view.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.refund;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.AfterSaleAndRefundRequest;
import cn.fennevel.jkstore.network.response.AfterSaleAndRefundResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * Describe 售后与退款presenter
 */
public class RefundPresenter extends BasePresenterImpl<RefundContract.View> implements RefundContract.Presenter,IJsonResultListener {

    @Override
    public void afterSaleAndRefund(String userId) {
        mView.showLoading();
        AfterSaleAndRefundRequest request = new AfterSaleAndRefundRequest();
        request.userId = userId;
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // The view may have been detached while the request was in flight, so both callbacks
        // return early and make no view call.
        if (mView == null) return;
        mView.showErrMsg(response.getErrMsg());
        mView.dissmissLoading();
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        // The cast expects the response for this request type to arrive as an
        // AfterSaleAndRefundResponse.
        mView.afterSaleAndRefundSuccess((AfterSaleAndRefundResponse) response);
    }
}
