/*
 * Loads store front data for the home fragment. getStoreFrontData queues a request through the
 * shared OkHttp manager with this presenter as listener, and the result callbacks hand either the
 * error message or the typed response to the attached view.
 */
package cn.fennevel.jkstore.ui.storedetail.storehome;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.StoreFrontDataRequest;
import cn.fennevel.jkstore.network.response.StoreFrontDataResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class StoreHomePresenter extends BasePresenterImpl<StoreHomeContract.View> implements StoreHomeContract.Presenter, IJsonResultListener {
    @Override
    public void getStoreFrontData(String supplierId) {
        StoreFrontDataRequest request = new StoreFrontDataRequest();
        request.supplierId = supplierId;

        // The builder receives the view; results come back through the two callbacks below.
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
        // The cast relies on this request producing a StoreFrontDataResponse.
        mView.getStoreFrontDataSuccess((StoreFrontDataResponse) response);
    }
}
