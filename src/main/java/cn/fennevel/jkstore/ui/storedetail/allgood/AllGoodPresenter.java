/*
 * Sends one goods-list request per getAllGoods call through the shared OkHttpManagement instance
 * and routes the reply back to the attached view. It registers itself as the result listener, so
 * success and failure arrive in the two callbacks below, each of which drops the reply when no
 * view is attached.
 */
package cn.fennevel.jkstore.ui.storedetail.allgood;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.StoreAllGoodRequest;
import cn.fennevel.jkstore.network.response.StoreAllGoodResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class AllGoodPresenter extends BasePresenterImpl<AllGoodContract.View> implements AllGoodContract.Presenter, IJsonResultListener {

    @Override
    public void getAllGoods(String storeId, String pageNo, String indexType) {
        StoreAllGoodRequest request = new StoreAllGoodRequest();
        // The request field names differ from the parameters: storeId becomes supplierId, pageNo
        // becomes page and indexType becomes orderIdx.
        request.supplierId = storeId;
        request.page = pageNo;
        request.orderIdx = indexType;
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        if (mView == null) return;
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        // The cast relies on this request producing a StoreAllGoodResponse; any other type would
        // throw ClassCastException.
        if (mView != null)
            mView.getAllGoodsSuccess((StoreAllGoodResponse) response);
    }

}
