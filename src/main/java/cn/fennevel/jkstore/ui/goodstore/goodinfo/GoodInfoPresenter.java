/*
 * Fetches one goods record by id and sends the result to the attached view. getGoodInfo queues a
 * request with the shared OkHttpManagement instance and registers this presenter as its listener.
 * The outcome then arrives through onResultSuccess or onResultFailure, which forward it to mView.
 */
package cn.fennevel.jkstore.ui.goodstore.goodinfo;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetGoodInfoRequest;
import cn.fennevel.jkstore.network.response.GetGoodInfoResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GoodInfoPresenter extends BasePresenterImpl<GoodInfoContract.View> implements
        GoodInfoContract.Presenter, IJsonResultListener {
    @Override
    public void getGoodInfo(String goodsId) {
        GetGoodInfoRequest getGoodInfoRequest = new GetGoodInfoRequest();
        getGoodInfoRequest.goodsId = goodsId;
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(getGoodInfoRequest);
        // Passing this makes the two onResult callbacks below the only place the response for this
        // request is handled.
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse javaCommonResponse) {
        // The view may be gone by the time the result arrives, so the result is dropped when mView
        // is null.
        if (mView == null) return;
        mView.showErrMsg(javaCommonResponse.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse javaCommonResponse) {
        if (mView == null) return;
        // The cast assumes every success for this listener carries a GetGoodInfoResponse; any
        // other subtype throws ClassCastException.
        mView.getGoodInfoSuccess((GetGoodInfoResponse) javaCommonResponse);
    }

}
