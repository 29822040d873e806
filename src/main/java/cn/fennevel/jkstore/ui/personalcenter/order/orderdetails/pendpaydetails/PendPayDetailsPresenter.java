/*
 * Sends the cancel-order request through GetOrderInterface, registering itself as the JSON result
 * listener, and turns the reply into view callbacks. Both callbacks return early when mView is
 * null and otherwise dismiss the loading indicator first.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.pendpaydetails;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.ui.personalcenter.order.GetOrderInterface;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class PendPayDetailsPresenter extends BasePresenterImpl<PendPayDetailsContract.View> implements PendPayDetailsContract.Presenter, IJsonResultListener {
    GetOrderInterface getOrderInterface;

    @Override
    public void cancelOrder(String userId, String orderId) {

        // Created lazily on the first cancel and reused for later ones.
        if(getOrderInterface==null){
            getOrderInterface = new GetOrderInterface();
        }
        // mView and this listener go along with the ids; the reply comes back through
        // onResultSuccess or onResultFailure.
        getOrderInterface.cancelOrder(mView,this,userId,orderId);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // A failure only hides the loading indicator; the view gets no error callback.
        if (mView == null) return;
        mView.dissmissLoading();

    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        // Only the GET_CANCEL_ORDER sequence id reaches the view; any other id just dismisses
        // loading.
        switch (response.getRequestSequenceId()){
            case GetOrderInterface.GET_CANCEL_ORDER:
                //取消订单
                mView.cancelOrderSuccess();

                break;
        }
    }
}
