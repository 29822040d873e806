/*
 * Loads the platform notice list over the network and passes the outcome to the view.
 * getPlatFormData queues a GetNewPlatFormRequest with this presenter as the result listener. On
 * success the response is cast to GetPlatFormResponse for getDataSuccess; on failure its error
 * message is shown. Both callbacks are skipped when no view is attached.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.platformnotice;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetNewPlatFormRequest;
import cn.fennevel.jkstore.network.response.GetPlatFormResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class PlatFormNoticePresenter extends BasePresenterImpl<PlatFormNoticeContract.View> implements PlatFormNoticeContract.Presenter,IJsonResultListener {

    @Override
    public void getPlatFormData() {
        GetNewPlatFormRequest request = new GetNewPlatFormRequest();
        RequestBuilder builder   = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        if(mView!=null){
            mView.showErrMsg(response.getErrMsg());
        }
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if(mView!=null){
            // The cast assumes a successful response to this request is a GetPlatFormResponse; any
            // other type would throw ClassCastException.
            mView.getDataSuccess((GetPlatFormResponse) response);
        }
    }
}
