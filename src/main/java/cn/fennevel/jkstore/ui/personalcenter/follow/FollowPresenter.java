/*
 * Sends the followed-shop request for one user through the shared OkHttp manager and relays the
 * outcome to the view. concernShop shows the loading indicator and queues the request with this
 * presenter as the result listener. The callbacks then hide the indicator and either show the
 * error message or pass the typed response on.
 */
package cn.fennevel.jkstore.ui.personalcenter.follow;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.ConcernShopRequest;
import cn.fennevel.jkstore.network.response.ConcernShopResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class FollowPresenter extends BasePresenterImpl<FollowContract.View> implements FollowContract.Presenter,
    IJsonResultListener {
    @Override
    public void concernShop(String userId) {
        mView.showLoading();
        ConcernShopRequest request = new ConcernShopRequest();
        request.userId = userId;
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        // The request runs asynchronously; the answer arrives in onResultSuccess or
        // onResultFailure below.
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse javaCommonResponse) {
        // The view may be gone by the time the asynchronous result arrives, so nothing is touched
        // then.
        if (mView == null) return;
        mView.showErrMsg(javaCommonResponse.getErrMsg());
        mView.dissmissLoading();
    }

    @Override
    public void onResultSuccess(JavaCommonResponse javaCommonResponse) {
        if (mView == null) return;
        mView.dissmissLoading();
        // The cast relies on the response to this request being a ConcernShopResponse.
        mView.concernShopSuccess((ConcernShopResponse) javaCommonResponse);
    }
}
