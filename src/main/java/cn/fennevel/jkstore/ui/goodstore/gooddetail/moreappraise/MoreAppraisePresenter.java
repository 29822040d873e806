/*
 * Fetches a product's reviews for one filter type and passes the outcome to the attached view.
 * getAllEvaluate shows loading and queues the request with this presenter as listener. Exactly one
 * of the result callbacks then hides loading and shows either the error message or the parsed
 * response.
 */
package cn.fennevel.jkstore.ui.goodstore.gooddetail.moreappraise;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetAllGoodEvaluateRequest;
import cn.fennevel.jkstore.network.response.GetAllGoodEvaluateResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class MoreAppraisePresenter extends BasePresenterImpl<MoreAppraiseContract.View> implements MoreAppraiseContract.Presenter, IJsonResultListener {

    @Override
    public void getAllEvaluate(String goodId, String type) {
        mView.showLoading();
        GetAllGoodEvaluateRequest request = new GetAllGoodEvaluateRequest();
        request.goodsId = goodId;
        request.type = type;
        // The builder takes the view, which the network layer may use for request context.
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // mView may be detached by the time the response arrives, so the result is dropped in that
        // case.
        if (mView == null) return;
        mView.dissmissLoading();
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        // The cast relies on the queued GetAllGoodEvaluateRequest producing a
        // GetAllGoodEvaluateResponse.
        mView.getAllEvaluateSuccess(((GetAllGoodEvaluateResponse) response));
    }
}
