/*
 * Carries out order deletion for the review-pending detail screen. It passes the view and itself
 * to GetOrderInterface, hears back through the JSON result callbacks, hides the loading state, and
 * reports a finished cancel request to the view. Each callback returns early once the view is
 * gone.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.pendevaluatedetails;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.ui.personalcenter.order.GetOrderInterface;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class PendEvaluateDetailsPresenter extends BasePresenterImpl<PendEvaluateDetailsContract.View> implements PendEvaluateDetailsContract.Presenter,IJsonResultListener {

    /**
     * Created on the first cancelOrder call and reused after that.
     */
    GetOrderInterface getOrderInterface;
    @Override
    public void cancelOrder(String userId, String orderId) {
        if (getOrderInterface == null) {
            getOrderInterface = new GetOrderInterface();
        }
        // Passes itself as the result listener, so the reply arrives in onResultSuccess or
        // onResultFailure.
        getOrderInterface.cancelOrder(mView,this,userId,orderId);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // The view may have detached before the reply came back, so both callbacks check it first.
        if (mView == null) return;
        mView.dissmissLoading();
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        // Uses the request sequence id to tell which call finished; only the cancel request is
        // handled, and any other id just hides the loading state.
        switch (response.getRequestSequenceId()){
            // cancel order request
            case GetOrderInterface.GET_CANCEL_ORDER:
                mView.cancelOrderSuccess();
                break;
        }
    }
}
