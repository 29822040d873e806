/*
 * Sends SMS-code and registration requests through the shared OkHttpManagement queue and routes
 * each reply back to the view. Each request carries a sequence id, GET_CODE or REGISTER, and
 * onResultSuccess switches on it to call getCodeSuccess or registerSuccess. Both calls show
 * loading before sending, and both result callbacks dismiss it.
 */
package cn.fennevel.jkstore.ui.login.register;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetCodeRequest;
import cn.fennevel.jkstore.network.request.RegisterRequest;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.okhttp.RequestType;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class RegisterPresenter extends BasePresenterImpl<RegisterContract.View>
        implements RegisterContract.Presenter, IJsonResultListener {

    /**
     * Sequence ids tag outgoing requests so the single success callback can tell the replies
     * apart.
     */
    private static final int GET_CODE = 100;
    private static final int REGISTER = 200;

    @Override
    public void getCode(String phone) {
        mView.showLoading();
        GetCodeRequest request = new GetCodeRequest();
        // The code request is sent as POST; register leaves the request type as the request class
        // sets it.
        request.setRequestType(RequestType.POST);
        request.mobile = phone;
        request.setRequestSequenceId(GET_CODE);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void register(String mobile, String pwd, String code) {
        mView.showLoading();
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.mobile = mobile;
        registerRequest.password = pwd;
        registerRequest.code = code;
        registerRequest.setRequestSequenceId(REGISTER);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(registerRequest);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // A null view means the screen has detached, so the reply is dropped.
        if (mView == null) return;
        mView.dissmissLoading();
        // Failures are not split by sequence id; either request shows the server's error message.
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        switch (response.getRequestSequenceId()) {
            case GET_CODE:
                mView.getCodeSuccess();
                break;
            case REGISTER:
                mView.registerSuccess();
                break;
            // A reply with any other id only clears the loading indicator.
            default:
        }
    }
}
