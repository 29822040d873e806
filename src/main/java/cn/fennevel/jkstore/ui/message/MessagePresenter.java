/*
 * Requests platform notice data through the shared OkHttp manager and, acting as its own result
 * listener, hands the outcome to the attached view: an error message on failure, the typed
 * response on success.
 */
package cn.fennevel.jkstore.ui.message;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetNewPlatFormRequest;
import cn.fennevel.jkstore.network.response.GetPlatFormResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class MessagePresenter extends BasePresenterImpl<MessageContract.View>
        implements MessageContract.Presenter, IJsonResultListener {

    @Override
    public void getPlatFormData() {
        GetNewPlatFormRequest request = new GetNewPlatFormRequest();
        // The builder is given the view.
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // The view can be detached before the response arrives, so late results are dropped.
        if (mView == null) return;
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        // The cast relies on this request producing a GetPlatFormResponse.
        mView.getDataSuccess((GetPlatFormResponse) response);
    }
}
