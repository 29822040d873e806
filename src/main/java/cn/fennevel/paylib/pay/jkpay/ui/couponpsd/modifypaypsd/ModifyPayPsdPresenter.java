/*
 * Sends both password requests through OkHttpManagement with this presenter as listener, tagging
 * each with a sequence id so onResultSuccess can tell the replies apart. A successful old-password
 * check yields a key, kept in pKey and attached to the later update request. So updateJKPsd
 * depends on checkOldPayPsd having succeeded first in this presenter. Failures from either request
 * reach the view as an error message.
 */
package cn.fennevel.paylib.pay.jkpay.ui.couponpsd.modifypaypsd;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.paylib.netwrok.request.CheckJKPayPsdRequest;
import cn.fennevel.paylib.netwrok.request.InsertPayPsdRequest;
import cn.fennevel.paylib.netwrok.response.CheckPsdResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class ModifyPayPsdPresenter extends BasePresenterImpl<ModifyPayPsdContract.View> implements ModifyPayPsdContract.Presenter,IJsonResultListener {
    /**
     * These ids only need to differ; each comes back on the response through getRequestSequenceId.
     */
    private static final int CHECK_PAY_PSD = 100;
    private static final int UPDATE_PSD = 200;
    /**
     * Stays null until a check reply arrives; an update sent before then carries null.
     */
    private String pKey;
    @Override
    public void checkOldPayPsd(String userId, String psd) {
        CheckJKPayPsdRequest request = new CheckJKPayPsdRequest();
        request.payPwd = psd;
        request.userId = userId;
        request.setRequestSequenceId(CHECK_PAY_PSD);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(requestBuilder,this);
    }

    @Override
    public void updateJKPsd(String userId, String payPsd) {
        InsertPayPsdRequest request = new InsertPayPsdRequest();
        request.userId = userId;
        request.payPwd = payPsd;
        request.pKey = pKey;
        request.setRequestSequenceId(UPDATE_PSD);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(requestBuilder,this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse javaCommonResponse) {
        // The view may be detached before the reply arrives, so the callback is dropped.
        if (mView == null) return;
        mView.showErrMsg(javaCommonResponse.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse javaCommonResponse) {
        if (mView == null) return;
        // Replies with any other sequence id are ignored.
        switch (javaCommonResponse.getRequestSequenceId()){
            case CHECK_PAY_PSD:
                //旧密码验证通过，并且拿到密钥
                pKey = ((CheckPsdResponse)javaCommonResponse).getpKey();
                mView.checkOldPayPsdSuccess();
                break;
            case UPDATE_PSD:
                mView.updateJkPsdSuccess();
                break;
        }
    }
}
