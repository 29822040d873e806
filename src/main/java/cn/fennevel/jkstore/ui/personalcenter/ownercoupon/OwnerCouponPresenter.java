/*
 * Fetches usable coupons and expired coupons, and claims a coupon, through the shared HTTP
 * manager, then reports back to the view. Each request carries its own sequence id and the
 * presenter itself is the result listener, so onResultSuccess uses that id to route a response to
 * the matching view method. Every call shows the loading indicator first, and both result paths
 * dismiss it.
 */
package cn.fennevel.jkstore.ui.personalcenter.ownercoupon;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetFailureCouponRequest;
import cn.fennevel.jkstore.network.request.GetUseAbleCouponRequest;
import cn.fennevel.jkstore.network.request.ReceiveCouponRequest;
import cn.fennevel.jkstore.network.response.GetCouponResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.okhttp.RequestType;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class OwnerCouponPresenter extends BasePresenterImpl<OwnerCouponContract.View>
        implements
        OwnerCouponContract.Presenter,
        IJsonResultListener {

    /**
     * The sequence ids only need to be distinct among this presenter's three requests, because the
     * id read back from the response picks the handler.
     */
    private static final int GET_USE_ABLE_COUPON=100;
    private static final int GET_FAILURE_COUPON=200;
    private static final int RECEIVE_COUPON = 300;
    @Override
    public void getUseAbleCoupon(String userId) {
        mView.showLoading();
        GetUseAbleCouponRequest request=new GetUseAbleCouponRequest();
        request.userId=userId;
        request.setRequestType(RequestType.POST);
        request.setRequestSequenceId(GET_USE_ABLE_COUPON);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        builder.setNotAddSuffix(true);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void getFailureCoupon(String userId, String pageNo) {
        mView.showLoading();
        GetFailureCouponRequest request=new GetFailureCouponRequest();
        request.userId=userId;
        request.page=pageNo;
        request.setRequestType(RequestType.POST);
        request.setRequestSequenceId(GET_FAILURE_COUPON);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        builder.setNotAddSuffix(true);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void receiveCoupon(String userId, String couponId) {
        mView.showLoading();
        ReceiveCouponRequest request = new ReceiveCouponRequest();
        request.userId=userId;
        request.couponId=couponId;
        // Unlike the two fetches, this request leaves its request type and the suffix setting at
        // their defaults.
        request.setRequestSequenceId(RECEIVE_COUPON);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // The view may have detached while the request was in flight; in that case the result is
        // dropped.
        if (mView == null) return;
        mView.dissmissLoading();
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        // Fetch responses are cast to GetCouponResponse, which relies on those requests producing
        // that type; a claim result passes no data to the view.
        switch (response.getRequestSequenceId()){
            case GET_USE_ABLE_COUPON:
                mView.getUseAbleCouponSuccess((GetCouponResponse) response);
                break;
            case GET_FAILURE_COUPON:
                mView.getFailureCouponSuccess((GetCouponResponse) response);
                break;
            case RECEIVE_COUPON:
                mView.receiveCouponSuccess();
                break;
            default:
                break;
        }
    }
}
