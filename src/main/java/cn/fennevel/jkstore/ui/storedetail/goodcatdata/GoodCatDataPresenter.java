/*
 * Builds a category request for one supplier id, hands it to the shared OkHttpManagement instance
 * with itself as the listener, and passes either the error message or the cast response on to the
 * view.
 */
package cn.fennevel.jkstore.ui.storedetail.goodcatdata;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetGoodCatRequest;
import cn.fennevel.jkstore.network.response.GetGoodCatResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * One category request per call. Both callbacks do nothing when mView is null, since the view may
 * have detached before the response arrives.
 */
public class GoodCatDataPresenter extends BasePresenterImpl<GoodCatDataContract.View> implements GoodCatDataContract.Presenter, IJsonResultListener {


    @Override
    public void getCatGood(String supplierId) {
        GetGoodCatRequest request = new GetGoodCatRequest();
        // The activity passes its store id here, and it is sent as supplierId.
        request.supplierId = supplierId;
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
        if (mView == null) return;
        // The cast relies on this request producing a GetGoodCatResponse; any other type would
        // throw ClassCastException.
        mView.getCatGoodSuccess((GetGoodCatResponse) response);
    }

}
