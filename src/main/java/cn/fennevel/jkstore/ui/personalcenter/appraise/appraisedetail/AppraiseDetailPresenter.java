/*
 * Sends a follow-up review to the server and relays the outcome to the view. appendEvaluate shows
 * loading and queues the request with this presenter as listener. Either callback hides loading,
 * and only success tells the view.
 */
package cn.fennevel.jkstore.ui.personalcenter.appraise.appraisedetail;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.AppendEvaluateRequest;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class AppraiseDetailPresenter extends BasePresenterImpl<AppraiseDetailContract.View> implements AppraiseDetailContract.Presenter, IJsonResultListener {

    @Override
    public void appendEvaluate(String userId, String evaluateId, String append_content) {
        mView.showLoading();
        AppendEvaluateRequest request = new AppendEvaluateRequest();
        request.userId = userId;
        request.evaluateId = evaluateId;
        request.appendContent = append_content;
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // The view may be detached by the time the response arrives, so callbacks stop when mView
        // is null. Failure just hides loading without notifying the view.
        if (mView == null) return;
        mView.dissmissLoading();
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        mView.appendEvaluateSuccess();
    }
}
