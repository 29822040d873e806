/*
 * Turns the detail and favorite calls into network requests queued on OkHttpManagement, with
 * itself as the result listener. Each request is tagged with a sequence id, and onResultSuccess
 * switches on that id to route the response to the matching view callback. A failure of any of the
 * three requests goes to showErrMsg.
 */
package cn.fennevel.jkstore.ui.subject.projectdetail;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.CollectProjectRequest;
import cn.fennevel.jkstore.network.request.GetProjectDetailRequest;
import cn.fennevel.jkstore.network.response.GetProjectDetailResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class ProjectDetailPresenter extends BasePresenterImpl<ProjectDetailContract.View> implements ProjectDetailContract.Presenter, IJsonResultListener {


    /**
     * Sequence ids that let onResultSuccess tell the three request kinds apart; they must stay
     * distinct.
     */
    private final int GET_PROJECT_DETAIL = 100;
    private final int COLLECT_PROJECT = 200;
    private final int CANCEL_COLLECT_PROJECT = 300;

    @Override
    public void getProjectDetail(String projectId, String userId) {
        GetProjectDetailRequest request = new GetProjectDetailRequest();
        request.projectId = projectId;
        request.userId = userId;

        request.setRequestSequenceId(GET_PROJECT_DETAIL);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void collectProjectDetail(String projectId, String userId) {
        collectRequest(projectId, userId, "add", COLLECT_PROJECT);
    }

    @Override
    public void cancelCollectProjectDetail(String articleId, String userId) {
        collectRequest(articleId, userId, "cancel", CANCEL_COLLECT_PROJECT);
    }

    /**
     * Adding and cancelling share one request type and differ only in act and sequence id;
     * cancelling, for example, sends act "cancel" with id 300.
     */
    private void collectRequest(String projectId, String userId, String act, int code) {
        CollectProjectRequest request = new CollectProjectRequest();
        request.articleId = projectId;
        request.userId = userId;
        request.act = act;

        request.setRequestSequenceId(code);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // Results that arrive after the view is detached are dropped.
        if (mView == null) return;
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;

        // An unknown sequence id matches no case and is ignored.
        switch (response.getRequestSequenceId()) {
            case GET_PROJECT_DETAIL:
                // The cast holds because only the detail request is tagged GET_PROJECT_DETAIL.
                mView.getProjectDetailSuccess((GetProjectDetailResponse) response);
                break;
            case COLLECT_PROJECT:
                mView.collectSuccess();
                break;
            case CANCEL_COLLECT_PROJECT:
                mView.cancelCollectSuccess();
                break;
        }

    }
}
