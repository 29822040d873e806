/*
 * Loads the user's collection over HTTP for CollectionActivity. getCollect shows the loading
 * state, builds a GetCollectRequest for the user ID and queues it with OkHttpManagement,
 * registering this presenter as the result listener. One of the two callbacks then dismisses the
 * loading state and passes either the error message or the typed response to the view.
 */
package cn.fennevel.jkstore.ui.personalcenter.collection;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetCollectRequest;
import cn.fennevel.jkstore.network.response.GetCollectResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class CollectionPresenter extends BasePresenterImpl<CollectionContract.View> implements CollectionContract.Presenter, IJsonResultListener {
    @Override
    public void getCollect(String userID) {
        // Paired with dissmissLoading in both result callbacks, so each request that completes
        // clears the indicator it started.
        mView.showLoading();
        // 加入请求队列
        GetCollectRequest getCollectRequest = new GetCollectRequest();
        getCollectRequest.userId = userID;

        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(getCollectRequest);

        // Queued asynchronously; the outcome arrives later in onResultSuccess or onResultFailure.
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // If mView is null by the time the result arrives, the result is dropped and nothing is
        // shown.
        if (mView == null) return;
        mView.showErrMsg(response.getErrMsg());
        mView.dissmissLoading();
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        // The cast assumes this request's response is a GetCollectResponse; any other subclass
        // would throw ClassCastException here.
        mView.getCollectSuccess((GetCollectResponse)response);
    }
}
