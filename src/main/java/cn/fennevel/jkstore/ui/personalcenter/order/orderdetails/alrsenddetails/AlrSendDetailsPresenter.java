/*
 * Sends the confirm-receipt and extend-receipt requests for a shipped order and routes their
 * replies to the view. Both request methods share one GetOrderInterface, made on first use, and
 * pass this presenter to it as the result listener, so every reply comes back through
 * onResultSuccess or onResultFailure.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.alrsenddetails;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.ui.personalcenter.order.GetOrderInterface;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class AlrSendDetailsPresenter extends BasePresenterImpl<AlrSendDetailsContract.View> implements AlrSendDetailsContract.Presenter,
        IJsonResultListener{
    GetOrderInterface getOrderInterface;

    @Override
    public void extendReceive(String token, String orderId) {
        // The same lazy check appears in sureReceive, so whichever request runs first builds the
        // one instance that both reuse.
        if (getOrderInterface == null) {
            getOrderInterface = new GetOrderInterface();
        }
        getOrderInterface.extendReceive(mView, this, token, orderId);
    }

    @Override
    public void sureReceive(String token, String orderId) {
        if (getOrderInterface == null) {
            getOrderInterface = new GetOrderInterface();
        }
        getOrderInterface.sureReceive(mView, this, token, orderId);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // The view may be gone by the time a reply arrives; in that case the reply is dropped.
        if (mView == null) return;
        mView.showErrMsg(response.getErrMsg());
        mView.dissmissLoading();
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        // Loading is dismissed before the switch, so a sequence id that matches neither case still
        // clears it.
        mView.dissmissLoading();
        switch (response.getRequestSequenceId()) {
            // sure receive
            case GetOrderInterface.GET_SURE_RECEIVE:
                mView.sureReceiveSuccess();
                break;

            // extend receive
            case GetOrderInterface.GET_EXTEND_RECEIVE:
                mView.extendReceiveSuccess();
                break;
        }
    }
}
