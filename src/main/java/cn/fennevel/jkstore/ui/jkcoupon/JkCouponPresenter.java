/*
 * Sends the two coupon requests through OkHttpManagement, with this object as the listener for
 * both. Each request is tagged with a sequence id so the shared success callback can tell them
 * apart. Each request shows the view's loading state first, and either result hides it. Failures
 * then show the server's message, and successes go to the matching view callback.
 */
package cn.fennevel.jkstore.ui.jkcoupon;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.AddCouponRequest;
import cn.fennevel.jkstore.network.request.GetUserCouponRequest;
import cn.fennevel.jkstore.network.response.GetUserCouponResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class JkCouponPresenter extends BasePresenterImpl<JkCouponContract.View> implements JkCouponContract.Presenter, IJsonResultListener {

    /**
     * The two sequence ids only need to differ from each other, because onResultSuccess switches
     * on them.
     */
    private static final int ADD_COUPON = 200;
    private static final int GET_COUPON = 100;

    @Override
    public void getUserCoupon(String userId) {
        mView.showLoading();

        GetUserCouponRequest request = new GetUserCouponRequest();
        request.userId = userId;

        request.setRequestSequenceId(GET_COUPON);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void addCounpon(String userId, String cardNum, String psd) {

        mView.showLoading();

        AddCouponRequest request = new AddCouponRequest();
        request.user_id = userId;
        request.card_no = cardNum;
        request.card_pass = psd;


        request.setRequestSequenceId(ADD_COUPON);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // Results are dropped when mView is null, so no view call is made after it is cleared. The
        // failure path is the same for both requests.
        if (mView == null) return;
        mView.dissmissLoading();

        mView.showErrMsg(response.getErrMsg());

    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();

        // A reply with any other sequence id only hides the loading state.
        switch (response.getRequestSequenceId()) {
            case GET_COUPON:
                mView.getUserCouponSuccess((GetUserCouponResponse) response);

                break;
            case ADD_COUPON:
                mView.addCouponSuccess();
                break;

        }
    }
}
