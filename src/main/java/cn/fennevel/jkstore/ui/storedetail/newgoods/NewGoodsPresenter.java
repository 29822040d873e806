/*
 * Fetches one store's new goods over the shared OkHttp layer and passes the result to the attached
 * view. Each request is built with the view, so the network layer can use it. The presenter
 * registers itself as the result listener, and it handles only this one kind of request. Results
 * that arrive after the view has detached are dropped.
 */
package cn.fennevel.jkstore.ui.storedetail.newgoods;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetNewGoodsRequest;
import cn.fennevel.jkstore.network.response.GetNewGoodsResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class NewGoodsPresenter extends BasePresenterImpl<NewGoodsContract.View> implements NewGoodsContract.Presenter, IJsonResultListener {

    @Override
    public void getNewGoods(String storeId) {
        GetNewGoodsRequest request = new GetNewGoodsRequest();
        request.supplierId = storeId;
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(request);
        // Both the failure and the success outcome come back through this presenter's listener
        // methods below.
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse errorInfo) {
        // The view may have detached while the request was in flight, and then the result is
        // discarded.
        if (mView == null) return;
        mView.showErrMsg(errorInfo.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse NewGoodsResponse) {
        if (mView == null) return;
        // The cast holds because this presenter only ever sends the new-goods request.
        mView.getNewGoodsSuccess((GetNewGoodsResponse) NewGoodsResponse);
    }
}
