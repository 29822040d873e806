/*
 * Fetches similar goods for a category. getFindSame shows loading and queues a request with this
 * presenter as listener; either callback dismisses loading, and only success passes the response
 * to the view.
 */
package cn.fennevel.jkstore.ui.personalcenter.collection.goodscoll.similar;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetFindSameRequest;
import cn.fennevel.jkstore.network.response.GetFindSameResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class SimilarPresenter extends BasePresenterImpl<SimilarContract.View> implements
        SimilarContract.Presenter, IJsonResultListener {
    @Override
    public void getFindSame(String goodsCategory) {
        mView.showLoading();
        GetFindSameRequest request = new GetFindSameRequest();
        request.goodsCategory = goodsCategory;
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // Returns early when no view is attached, so a late response does nothing.
        if (mView == null) return;
        mView.dissmissLoading();
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        // The cast assumes the response to this request is a GetFindSameResponse.
        mView.getFindSameSuccess((GetFindSameResponse) response);
    }
}
