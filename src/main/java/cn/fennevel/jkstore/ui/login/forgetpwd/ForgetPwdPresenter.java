/*
 * Sends the password reset request for a number and a new password, and passes the outcome to the
 * view, with a loading indicator shown while the request runs.
 */
package cn.fennevel.jkstore.ui.login.forgetpwd;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.InitPasswordRequest;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class ForgetPwdPresenter extends BasePresenterImpl<ForgetPwdContract.View> implements ForgetPwdContract.Presenter,IJsonResultListener {

    @Override
    public void changePassword(String userName, String password) {

        // The loading indicator is dismissed in both result callbacks, whichever one arrives.
        mView.showLoading();
        InitPasswordRequest request = new InitPasswordRequest();
        request.mobile = userName;
        request.password = password;
        // The builder receives the view, and this presenter is passed as the result listener, so
        // one of the two callbacks below reports back.
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // Returns early when no view is attached, so a response that arrives late changes no UI.
        if (mView == null) return;

        mView.dissmissLoading();
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;

        mView.dissmissLoading();
        mView.changePasswordSuccess();
    }
}
