/*
 * Fetches one page of a user's coupon list and reports the outcome to the attached view.
 * getCouponList shows the loading indicator and queues a request with this presenter as its result
 * listener. Both result callbacks hide the indicator, then forward either the error message or the
 * typed response.
 */
package cn.fennevel.jkstore.ui.jkcoupon.coupondetail;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetCouponListRequest;
import cn.fennevel.jkstore.network.response.GetCouponListResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class CouponDetailPresenter extends BasePresenterImpl<CouponDetailContract.View> implements CouponDetailContract.Presenter, IJsonResultListener {

    @Override
    public void getCouponList(String userID, String mum) {
        mView.showLoading();
        GetCouponListRequest request = new GetCouponListRequest();
        // mum carries the page number string supplied by the activity.
        request.mum = mum;
        request.userId = userID;
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,CouponDetailPresenter.this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse errMsg) {
        // Results arriving while mView is null are dropped, so neither the indicator nor the error
        // message is touched.
        if (mView == null) return;
        mView.dissmissLoading();
        mView.showErrMsg(errMsg.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        // The cast relies on this listener only receiving replies to the GetCouponListRequest
        // queued in getCouponList.
        mView.getCouponListSuccess((GetCouponListResponse) response);
    }
}
