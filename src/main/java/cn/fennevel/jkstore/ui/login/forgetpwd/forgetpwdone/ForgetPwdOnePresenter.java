/*
 * Sends the two first-step requests and tells their results apart when they return. Each request
 * is tagged with a sequence id, GET_CODE or FORGET_PASSWORD, and this presenter listens for both,
 * so onResultSuccess switches on the id read from the response to call the right view method. A
 * failure from either request shows the server's error message. Unlike ForgetPwdPresenter, this
 * presenter shows no loading indicator.
 */
package cn.fennevel.jkstore.ui.login.forgetpwd.forgetpwdone;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.ForgetWordRequest;
import cn.fennevel.jkstore.network.request.GetCodeRequest;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class ForgetPwdOnePresenter extends BasePresenterImpl<ForgetPwdOneContract.View> implements ForgetPwdOneContract.Presenter, IJsonResultListener {

    @Override
    public void getCode(String mobile) {

        GetCodeRequest request = new GetCodeRequest();
        request.mobile = mobile;
        // The tag is needed because both requests share this listener; without it, a success could
        // not be matched to its call.
        request.setRequestSequenceId(GET_CODE);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void forgetPassword(String mobile, String code) {

        ForgetWordRequest request = new ForgetWordRequest();
        request.mobile = mobile;
        request.code = code;
        request.setRequestSequenceId(FORGET_PASSWORD);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // Returns early when no view is attached, so a late response is dropped without touching
        // any UI.
        if (mView == null) return;

        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;

        // A response id that matches neither constant falls through the switch and is ignored.
        switch (response.getRequestSequenceId()) {
            case FORGET_PASSWORD:
                mView.forgetPasswordSuccess();
                break;
            case GET_CODE:
                mView.getCodeSuccess();
                break;
        }
    }

    /**
     * These values only need to differ from each other, because they are compared with the id read
     * back from each response.
     */
    private final static int GET_CODE = 100;
    private final static int FORGET_PASSWORD = 200;
}
