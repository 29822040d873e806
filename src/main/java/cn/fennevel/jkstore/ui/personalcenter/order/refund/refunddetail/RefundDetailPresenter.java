/*
 * Loads one after-sale record. afterSaleAndRefundDetail shows the loading state, puts both ids on
 * a detail request, and queues it on the shared OkHttpManagement with this presenter as the result
 * listener. On failure the view shows the error message; on success it receives the cast detail
 * response. The loading state ends either way.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.refund.refunddetail;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.AfterSaleAndRefundDetailRequest;
import cn.fennevel.jkstore.network.response.AfterSaleAndRefundDetailResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class RefundDetailPresenter extends BasePresenterImpl<RefundDetailContract.View> implements RefundDetailContract.Presenter ,IJsonResultListener{

    @Override
    public void afterSaleAndRefundDetail(String userId,String afterSaleId) {
        // mView is used here without a null check, so the view must already be attached when this
        // is called.
        mView.showLoading();
        AfterSaleAndRefundDetailRequest request = new AfterSaleAndRefundDetailRequest();
        request.userId = userId;
        request.afterSaleId = afterSaleId;
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // Callbacks arrive after the request finishes; if the view was detached in the meantime
        // they do nothing.
        if (mView == null) return;
        mView.showErrMsg(response.getErrMsg());
        mView.dissmissLoading();
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        mView.afterSaleAndRefundDetailSuccess((AfterSaleAndRefundDetailResponse) response);
    }
}
