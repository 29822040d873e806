/*
 * Sends the two network requests of the coupon-password flow and routes their replies back to the
 * view. Both requests use this object as their listener, so the sequence id set on each request
 * tells onResultSuccess which reply arrived. The key returned by the login check is kept in pKey
 * and sent with the later insert request. insertJKPsd therefore depends on an earlier successful
 * checkLoginPsd.
 */
package cn.fennevel.paylib.pay.jkpay.ui.couponpsd;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.paylib.netwrok.request.CheckLoginPsdRequest;
import cn.fennevel.paylib.netwrok.request.InsertPayPsdRequest;
import cn.fennevel.paylib.netwrok.response.CheckPsdResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class CouponPsdPresenter extends BasePresenterImpl<CouponPsdContract.View>
        implements CouponPsdContract.Presenter,IJsonResultListener{

    /**
     * Sequence ids that tag the two requests; they only need to differ from each other.
     */
    private static final int CHECK_LOGIN_PSD=100;
    private static final int INSERT_PAY_PSD=200;
    /**
     * Server key from the login-check reply; it stays null until that reply arrives.
     */
    private String pKey;

    @Override
    public void checkLoginPsd(String userId, String loginPsd) {
        mView.showLoading();
        CheckLoginPsdRequest checkLoginPsdRequest=new CheckLoginPsdRequest();
        checkLoginPsdRequest.pwd=loginPsd;
        checkLoginPsdRequest.userId=userId;
        checkLoginPsdRequest.setRequestSequenceId(CHECK_LOGIN_PSD);
        RequestBuilder requestBuilder=new RequestBuilder(mView);
        requestBuilder.setRequest(checkLoginPsdRequest);
        OkHttpManagement.getInstance().addRequest(requestBuilder,this);
    }

    @Override
    public void insertJKPsd(String userId, String payPsd) {
        InsertPayPsdRequest insertPayPsdRequest=new InsertPayPsdRequest();
        insertPayPsdRequest.userId=userId;
        insertPayPsdRequest.payPwd=payPsd;
        insertPayPsdRequest.pKey=pKey;
        insertPayPsdRequest.setRequestSequenceId(INSERT_PAY_PSD);
        RequestBuilder requestBuilder=new RequestBuilder(mView);
        requestBuilder.setRequest(insertPayPsdRequest);
        OkHttpManagement.getInstance().addRequest(requestBuilder,this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse javaCommonResponse) {
        // A reply can arrive after the view has detached, so a null view drops it.
        if (mView == null) return;
        mView.dissmissLoading();
        mView.showErrMsg(javaCommonResponse.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse javaCommonResponse) {
        if (mView == null) return;
        mView.dissmissLoading();
        switch (javaCommonResponse.getRequestSequenceId()){
            case CHECK_LOGIN_PSD:
                // Treats the login-check reply as a CheckPsdResponse. The key is saved before the
                // view moves to the entry screen, and that screen later leads to insertJKPsd.
                pKey=((CheckPsdResponse)javaCommonResponse).getpKey();
                mView.checkLoginPsdSuccess();
                break;
            case INSERT_PAY_PSD:
                mView.insertJKPsdSuccess();
                break;
        }
    }
}
