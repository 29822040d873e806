/*
 * Sends a tracking-details request through the shared OkHttp manager and registers itself as the
 * result listener. Both callbacks return early when no view is attached. Otherwise they hide the
 * loading indicator and pass either the error message or the cast response to the view.
 */
package cn.fennevel.jkstore.ui.personalcenter.logistics;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.LogisticsDetailRequest;
import cn.fennevel.jkstore.network.response.LogisticsDetailResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class LogisticsPresenter extends BasePresenterImpl<LogisticsContract.View> implements LogisticsContract.Presenter, IJsonResultListener {

    @Override
    public void getLogisticsDetail(String com, String nu) {
        // Loading is shown here and hidden again in whichever result callback runs.
        mView.showLoading();
        LogisticsDetailRequest request = new LogisticsDetailRequest();
        request.com = com;
        request.nu = nu;
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        if (mView == null) return;
        mView.showErrMsg(response.getErrMsg());
        mView.dissmissLoading();
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        // The cast requires the response for this request to be a LogisticsDetailResponse; any
        // other type throws ClassCastException.
        mView.getLogisticsDetailSuccess((LogisticsDetailResponse) response);
    }
}
