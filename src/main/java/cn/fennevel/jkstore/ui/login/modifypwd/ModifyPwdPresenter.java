/*
 * Sends the new password for a phone number as a single network request and reports the outcome to
 * the view. A failure hides the loading indicator and shows the server's error message; a success
 * is passed to the view's changePasswordSuccess.
 */
package cn.fennevel.jkstore.ui.login.modifypwd;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.InitPasswordRequest;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class ModifyPwdPresenter extends BasePresenterImpl<ModifyPwdContract.View> implements ModifyPwdContract.Presenter, IJsonResultListener {

    @Override
    public void changePassword(String userName, String pwd) {
        mView.showLoading();
        InitPasswordRequest initPasswordRequest = new InitPasswordRequest();
        initPasswordRequest.mobile = userName;
        initPasswordRequest.password = pwd;
        // The builder receives the view along with the request, and this presenter registers
        // itself as the listener for the reply.
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(initPasswordRequest);
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);

    }

    @Override
    public void onResultFailure(JavaCommonResponse javaCommonResponse) {
        // Both result callbacks do nothing when the view is null.
        if (mView == null) return;
        mView.dissmissLoading();
        mView.showErrMsg(javaCommonResponse.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse javaCommonResponse) {
        if (mView == null) return;

        mView.changePasswordSuccess();
    }
}
