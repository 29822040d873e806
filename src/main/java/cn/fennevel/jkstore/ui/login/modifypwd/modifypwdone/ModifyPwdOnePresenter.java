/*
 * Sends the two requests of the first password change step through the shared HTTP manager: an SMS
 * code request, and an old-password check that includes that code. Both requests name this
 * presenter as their listener, so each carries a sequence id, and onResultSuccess uses the id
 * echoed in the response to pick the matching view callback. Each request shows the loading
 * indicator, and either result hides it before reporting.
 */
package cn.fennevel.jkstore.ui.login.modifypwd.modifypwdone;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.ConfirePasswordRequest;
import cn.fennevel.jkstore.network.request.GetCodeRequest;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class ModifyPwdOnePresenter extends BasePresenterImpl<ModifyPwdOneContract.View> implements ModifyPwdOneContract.Presenter, IJsonResultListener {
    /**
     * The sequence ids only need to differ from each other. A success response with any other id
     * is dropped silently after the loading indicator is hidden.
     */
    private static final int GET_CODE = 100;
    private static final int CONFIRE_PASSWORD = 200;

    @Override
    public void getCode(String phoneNumber) {
        mView.showLoading();
        GetCodeRequest getCodeRequest = new GetCodeRequest();
        getCodeRequest.mobile = phoneNumber;
        getCodeRequest.setRequestSequenceId(GET_CODE);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(getCodeRequest);
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);
    }

    @Override
    public void confirePassword(String phoneNumber, String passWord, String verification) {
        mView.showLoading();
        ConfirePasswordRequest confirePasswordRequest = new ConfirePasswordRequest();
        confirePasswordRequest.code = verification;
        confirePasswordRequest.password = passWord;
        confirePasswordRequest.mobile = phoneNumber;
        confirePasswordRequest.setRequestSequenceId(CONFIRE_PASSWORD);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(confirePasswordRequest);
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);

    }

    @Override
    public void onResultFailure(JavaCommonResponse javaCommonResponse) {
        // Both result callbacks do nothing when the view is null. A failure shows the server's
        // error message without saying which of the two requests failed.
        if (mView == null) return;
        mView.dissmissLoading();
        mView.showErrMsg(javaCommonResponse.getErrMsg());

    }

    @Override
    public void onResultSuccess(JavaCommonResponse javaCommonResponse) {
        if (mView == null) return;
        mView.dissmissLoading();
        switch (javaCommonResponse.getRequestSequenceId()) {
            case GET_CODE:
                mView.getCodeSuccess();
                break;
            case CONFIRE_PASSWORD:
                mView.confirePasswordSuccess();
                break;
        }
    }
}
