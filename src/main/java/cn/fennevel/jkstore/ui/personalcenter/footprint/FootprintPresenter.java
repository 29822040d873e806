/*
 * Loads footmarks over OkHttpManagement and returns the result to the bound view. getFootMark
 * shows loading, sends a GetFootMarkRequest carrying userId and registers this presenter as the
 * listener. The success or failure callback then hides loading and either passes the response on
 * or shows its error message.
 */
package cn.fennevel.jkstore.ui.personalcenter.footprint;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetFootMarkRequest;
import cn.fennevel.jkstore.network.response.GetFootMarkResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class FootprintPresenter extends BasePresenterImpl<FootprintContract.View>
        implements FootprintContract.Presenter, IJsonResultListener {

    @Override
    public void getFootMark(String userId) {
        mView.showLoading();
        GetFootMarkRequest request = new GetFootMarkRequest();
        request.userId = userId;
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // The view may have been detached by the time the network reply arrives; in that case the
        // result is dropped.
        if (mView == null) return;
        mView.dissmissLoading();
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        // The cast expects the reply to this GetFootMarkRequest to be parsed as a
        // GetFootMarkResponse.
        mView.getFootMarkSuccess((GetFootMarkResponse) response);
    }
}
