/*
 * Fetches one notice by article id and passes it to the view, showing a loading state while the
 * call runs. getNoticeDetailRequest turns the loading indicator on and queues a
 * GetNoticeDetailRequest with this presenter as the listener. Each result turns the indicator off
 * first. It then either reports the error message or hands the cast response to
 * getNoticeDetailSuccess.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.platformnotice.noticedetail;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetNoticeDetailRequest;
import cn.fennevel.jkstore.network.response.GetNoticeDetailResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class NoticeDetailPresenter extends BasePresenterImpl<NoticeDetailContract.View> implements NoticeDetailContract.Presenter, IJsonResultListener {

    @Override
    public void getNoticeDetailRequest(String articleId) {
        // Unlike the callbacks, this call does not check mView, so a view must be attached when
        // the request starts.
        mView.showLoading();
        GetNoticeDetailRequest request = new GetNoticeDetailRequest();
        request.articleId = articleId;
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // If the view has gone, the result is dropped, including the call that hides the loading
        // indicator.
        if (mView == null) return;
        mView.dissmissLoading();
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        mView.getNoticeDetailSuccess((GetNoticeDetailResponse) response);
    }
}
