/*
 * Loads the project list for a type id over HTTP and hands the outcome back to the attached view.
 * The presenter is itself the result listener, so one instance sends the request and receives its
 * callbacks.
 */
package cn.fennevel.jkstore.ui.subject.specail;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetProjectDataRequest;
import cn.fennevel.jkstore.network.response.GetProjectDataResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class SpecailPresenter extends BasePresenterImpl<SpecailContract.View> implements SpecailContract.Presenter, IJsonResultListener {
    @Override
    public void getProjectList(String proiectTypeId) {
        GetProjectDataRequest request=new GetProjectDataRequest();
        request.proiectTypeId=proiectTypeId;
        RequestBuilder builder=new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // The reply may arrive after the view has detached; returning early skips updating a
        // screen that is gone.
        if (mView == null) return;
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        // The cast assumes the response for this request is a GetProjectDataResponse; any other
        // type would throw here.
        mView.getProjectListSuccess((GetProjectDataResponse) response);
    }
}
