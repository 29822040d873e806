/*
 * Fetches the server version for the settings screen. getServerVersion shows loading and queues a
 * request with the OkHttpManagement singleton, passing itself as the result listener. The result
 * comes back through onResultSuccess or onResultFailure. These hide loading and pass the cast
 * response or the error message to the view, and they do nothing when mView is null.
 */
package cn.fennevel.jkstore.ui.personalcenter.setting;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetServerVersionRequest;
import cn.fennevel.jkstore.network.response.GetServerVersionResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class SettingPresenter extends BasePresenterImpl<SettingContract.View> implements SettingContract.Presenter, IJsonResultListener {
    @Override
    public void getServerVersion() {
        mView.showLoading();
        GetServerVersionRequest versionRequest = new GetServerVersionRequest();
        RequestBuilder mBuilder = new RequestBuilder(this);
        mBuilder.setRequest(versionRequest);
        OkHttpManagement.getInstance().addRequest(mBuilder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        if (mView == null) return;
        // On failure the error is shown before loading is dismissed; on success loading is
        // dismissed first.
        mView.showErrMsg(response.getErrMsg());
        mView.dissmissLoading();
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        mView.getServerVersionSuccess((GetServerVersionResponse) response);
    }
}
