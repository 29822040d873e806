/*
 * Loads the popular recommendation data over the network and passes the outcome to the attached
 * view. getPopularData shows a loading indicator and queues a request with the shared
 * OkHttpManagement instance, with itself as the listener. The matching result callback later hides
 * the indicator and forwards either the error message or the typed response.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.popularreommend;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetPopularRecommendDataRequest;
import cn.fennevel.jkstore.network.response.GetPopularRecommendDataResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 功    能：人气推荐的p
 */

public class PopularRecomPresenter extends BasePresenterImpl<PopularRecomContract.View> implements PopularRecomContract.Presenter, IJsonResultListener {

    @Override
    public void getPopularData() {
        mView.showLoading();
        GetPopularRecommendDataRequest request = new GetPopularRecommendDataRequest();
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse result) {
        // A null view gets no update, since the reply arrives asynchronously and may come after
        // the view is gone.
        if (mView == null) return;
        mView.dissmissLoading();
        mView.showErrMsg(result.getErrMsg());

    }

    @Override
    public void onResultSuccess(JavaCommonResponse result) {
        if (mView == null) return;
        mView.dissmissLoading();
        // The cast assumes this listener only receives the response type of this request; any
        // other subclass would throw ClassCastException.
        mView.getPopularDataSuccess((GetPopularRecommendDataResponse) result);
    }
}
