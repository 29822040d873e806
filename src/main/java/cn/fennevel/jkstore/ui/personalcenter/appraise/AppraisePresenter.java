/*
 * Loads the user's evaluate list. getEvaluate shows the loading indicator and queues a
 * GetEvaluateRequest tagged with GET_EVALUATE. The shared listener callbacks then hide the
 * indicator and either show the error message or route the response, by its sequence ID, to the
 * view.
 */
package cn.fennevel.jkstore.ui.personalcenter.appraise;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetEvaluateRequest;
import cn.fennevel.jkstore.network.response.GetEvaluateResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 评价中心：GetEvaluate 取回待评价和已评价的商品
 */
public class AppraisePresenter extends BasePresenterImpl<AppraiseContract.View> implements AppraiseContract.Presenter, IJsonResultListener {
    /**
     * Sequence ID set on the request and read back from the response, telling which call a result
     * belongs to.
     */
    private final int GET_EVALUATE = 100;

    @Override
    public void getEvaluate(String userId) {
        mView.showLoading();
        GetEvaluateRequest request = new GetEvaluateRequest();
        request.userId = userId;
        request.setRequestSequenceId(GET_EVALUATE);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // A null view leaves nothing to update, so the result is dropped.
        if (mView == null) return;
        mView.dissmissLoading();
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        // A response with any other sequence ID still hides the loading indicator but is otherwise
        // ignored.
        switch (response.getRequestSequenceId()) {
            case GET_EVALUATE:
                mView.getEvaluateSuccess((GetEvaluateResponse) response);
                break;
        }
    }
}
