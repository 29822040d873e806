/*
 * Fetches a user's coupons over HTTP and hands them to the view. getCoupou shows loading, builds a
 * GetCoupouRequest and queues it with the shared OkHttpManagement. The library then calls
 * onResultSuccess or onResultFailure on this object, and both hide the loading.
 */
package cn.fennevel.jkstore.ui.personalcenter.coupons;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetCoupouRequest;
import cn.fennevel.jkstore.network.response.GetCoupouResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class CouponsPresenter extends BasePresenterImpl<CouponsContract.View> implements CouponsContract.Presenter,
        IJsonResultListener {
    
    
    @Override
    public void getCoupou(String userId) {
        mView.showLoading();
        GetCoupouRequest getCoupouRequest = new GetCoupouRequest();
        getCoupouRequest.userId = userId;
        // The builder is given the view as well as the request.
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(getCoupouRequest);
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);
    }
    
    @Override
    public void onResultFailure(JavaCommonResponse javaCommonResponse) {
        // The view may have detached before the response arrives; returning here avoids calling a
        // view that is gone.
        if (mView == null) return;
        mView.dissmissLoading();
    }
    
    @Override
    public void onResultSuccess(JavaCommonResponse javaCommonResponse) {
        if (mView == null) return;
        mView.dissmissLoading();
        // The cast expects the response for a GetCoupouRequest to arrive as a GetCoupouResponse.
        GetCoupouResponse response = (GetCoupouResponse) javaCommonResponse;
        mView.getCoupouSuccess(response);
    }
}
