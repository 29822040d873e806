/*
 * Fetches personal-center data for the view: getPersonalInfo shows loading, tags a request with
 * GET_USER_INFO and queues it with this presenter as listener. Both callbacks dismiss loading, and
 * success hands the typed response to the view.
 */
package cn.fennevel.jkstore.ui.personalcenter;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetPersonalInfoRequest;
import cn.fennevel.jkstore.network.response.GetPersonalInfoResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class PersonalCenterPresenter extends BasePresenterImpl<PersonalCenterContract.View> implements PersonalCenterContract.Presenter, IJsonResultListener {
    private static final int GET_COUPON = 100;
    /**
     * Stamped on the request so onResultSuccess can tell which response came back.
     */
    private static final int GET_USER_INFO = 200;

    @Override
    public void getPersonalInfo(String stringToken) {
        mView.showLoading();
        GetPersonalInfoRequest param = new GetPersonalInfoRequest();
        param.userId = stringToken;
        param.setRequestSequenceId(GET_USER_INFO);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(param);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // With no view attached the result is dropped; failure shows nothing beyond closing the
        // loading dialog.
        if (mView == null) return;
        mView.dissmissLoading();
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        switch (response.getRequestSequenceId()) {
            case GET_USER_INFO:
                // Only GET_USER_INFO is handled; any other sequence id leaves the loading dialog
                // open.
                mView.dissmissLoading();
                // The cast holds because this id is only set on GetPersonalInfoRequest.
                mView.getPersonalInfoSuccess((GetPersonalInfoResponse) response);
                break;
            default:
                break;
        }
    }

}
