/*
 * Sends the page request itself and hands cancels to a lazily built GetOrderInterface, passing
 * itself as the listener in both cases. Each reply comes back to onResultSuccess or
 * onResultFailure and is routed to the view by the request's sequence id.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.pendevaluate;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetOrderEvaluateRequest;
import cn.fennevel.jkstore.network.response.GetOrderEvaluateResponse;
import cn.fennevel.jkstore.ui.personalcenter.order.GetOrderInterface;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class PendEvaluatePresenter extends BasePresenterImpl<PendEvaluateContract.View>  implements PendEvaluateContract.Presenter, IJsonResultListener {
    /**
     * Sequence id tagged on page requests so onResultSuccess can tell them from cancel replies; it
     * must differ from GetOrderInterface.GET_CANCEL_ORDER, since equal switch labels do not
     * compile.
     */
    public static final int GET_ORDER_LIST = 100;
    GetOrderInterface getOrderInterface;
    @Override
    public void getOrder(String userID,String orderState,String page) {
        mView.showLoading();
        GetOrderEvaluateRequest getOrderRequest = new GetOrderEvaluateRequest();
        getOrderRequest.userId = userID;
        getOrderRequest.orderState = orderState;
        // The page number travels in the request's mum field as a string, for example "2" for the
        // second page.
        getOrderRequest.mum = page;
        getOrderRequest.setRequestSequenceId(GET_ORDER_LIST);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(getOrderRequest);
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // With no view attached (mView null), the reply is dropped.
        if (mView == null) return;
        mView.showErrMsg(response.getErrMsg());
        mView.dissmissLoading();
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        switch (response.getRequestSequenceId()) {
            case GET_ORDER_LIST:
                GetOrderEvaluateResponse getLetterResponse = (GetOrderEvaluateResponse) response;
                mView.getOrderSuccess(getLetterResponse);
                break;
            case GetOrderInterface.GET_CANCEL_ORDER:
                mView.cancelOrderSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void cancelOrder(String userID, String orderID) {
        // Built on the first cancel and reused for later ones.
        if (getOrderInterface==null){
            getOrderInterface = new GetOrderInterface();
        }
        getOrderInterface.cancelOrder(mView,this,userID,orderID);
    }

}
