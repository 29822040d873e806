/*
 * Loads store info for the info fragment. getStoreInfo queues a request through the shared OkHttp
 * manager with this presenter as listener, and the callbacks pass the error message or the typed
 * response to the attached view.
 */
package cn.fennevel.jkstore.ui.storedetail.storeinfo;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetStoreInfoRequest;
import cn.fennevel.jkstore.network.response.GetStoreInfoResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class StoreInfoPresenter extends BasePresenterImpl<StoreInfoContract.View> implements StoreInfoContract.Presenter, IJsonResultListener {
    @Override
    public void getStoreInfo(String supplierId) {
        GetStoreInfoRequest request = new GetStoreInfoRequest();
        request.supplierId = supplierId;

        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // Results are dropped when no view is attached.
        if (mView == null) return;
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        // The cast relies on this request producing a GetStoreInfoResponse.
        mView.getStoreInfoSuccess((GetStoreInfoResponse) response);
    }
}
