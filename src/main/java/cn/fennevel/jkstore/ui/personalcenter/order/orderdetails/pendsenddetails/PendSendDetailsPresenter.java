/*
 * Sends the remind-to-ship request through a lazily created GetOrderInterface and routes the JSON
 * callbacks back to the view.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.pendsenddetails;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.ui.personalcenter.order.GetOrderInterface;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class PendSendDetailsPresenter extends BasePresenterImpl<PendSendDetailsContract.View> implements PendSendDetailsContract.Presenter, IJsonResultListener {
    GetOrderInterface getOrderInterface;


    @Override
    public void remindSend(String userId, String orderId) {
        // Created on first use and reused for later requests.
        if (getOrderInterface == null) {
            getOrderInterface = new GetOrderInterface();
        }
        getOrderInterface.remindSend(mView, this, userId, orderId);
    }


    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // The view may be detached by the time a response arrives, so both callbacks stop when
        // mView is null.
        if (mView == null) return;
        mView.dissmissLoading();
    }

    @Override
    public void onResultSuccess(JavaCommonResponse jsonBean) {
        if (mView == null) return;
        mView.dissmissLoading();
        // Responses are told apart by request sequence id; only the reminder id is handled, and
        // other ids only close the loading indicator.
        switch (jsonBean.getRequestSequenceId()) {
            // 提醒发货
            case GetOrderInterface.GET_REMIND_SEND:
                mView.remindSendSuccess();
                break;
        }

    }
}
