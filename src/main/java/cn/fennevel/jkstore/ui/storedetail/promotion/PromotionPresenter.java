/*
 * Loads a store's promotion activities and the goods in a chosen activity, with one shared OkHttp
 * listener for both requests. Each request is tagged with a sequence id. When a response comes
 * back, its id decides which view callback receives it and which response type it is cast to.
 * Failures of either request go to the same error message. All results are dropped once the view
 * has detached.
 */
package cn.fennevel.jkstore.ui.storedetail.promotion;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.PromotionActiveRequest;
import cn.fennevel.jkstore.network.request.PromotionGoodRequest;
import cn.fennevel.jkstore.network.response.PromotionActiveResponse;
import cn.fennevel.jkstore.network.response.PromotionGoodResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class PromotionPresenter extends BasePresenterImpl<PromotionContract.View> implements PromotionContract.Presenter, IJsonResultListener {
    /**
     * These tags tell the two responses apart. Both requests share this presenter as their
     * listener.
     */
    private static final int GET_PROMOTION_ACTIVE=100;
    private static final int GET_PROMOTION_GOOD=200;
    @Override
    public void getPromotionActive(String goodSupplierId) {
        PromotionActiveRequest request = new PromotionActiveRequest();
        request.supplierId = goodSupplierId;
        request.setRequestSequenceId(GET_PROMOTION_ACTIVE);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);
    }

    @Override
    public void getActiveGood(String goodSupplierId, String actRange, String actRangeExt, String pageNo) {
        PromotionGoodRequest request = new PromotionGoodRequest();
        request.supplierId = goodSupplierId;
        request.actRange=actRange;
        request.actRangeExt=actRangeExt;
        // The page travels as a string, and the value is whatever the caller sends.
        request.page=pageNo;
        request.setRequestSequenceId(GET_PROMOTION_GOOD);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse errorInfo) {
        // If the view has detached, the failure is dropped.
        if (mView == null) return;
        mView.showErrMsg(errorInfo.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse promotionResponse) {
        if (mView == null) return;
        // The id is the one set on the request. For example, a response tagged 200 goes to
        // getActiveGoodSuccess as a goods response. An id that is neither 100 nor 200 is ignored.
        switch (promotionResponse.getRequestSequenceId()){
            case GET_PROMOTION_ACTIVE:
                mView.getPromotionActiveSuccess((PromotionActiveResponse) promotionResponse);
                break;
            case GET_PROMOTION_GOOD:
                mView.getActiveGoodSuccess((PromotionGoodResponse) promotionResponse);
                break;
        }
    }
}
