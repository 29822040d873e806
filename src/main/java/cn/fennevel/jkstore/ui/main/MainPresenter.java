/*
 * Sends the three main-screen requests through the shared OkHttp request manager, with this
 * presenter as listener, and routes the results back to the view. Each request is tagged with a
 * sequence ID, and both result callbacks switch on that ID to choose the view method. On success
 * the response is cast to the type that request returns. Only the coupon claim shows a loading
 * dialog and an error message; failures of the other two requests produce no message.
 */
package cn.fennevel.jkstore.ui.main;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetActiveRequest;
import cn.fennevel.jkstore.network.request.GetNewGuestRequest;
import cn.fennevel.jkstore.network.request.ReceiveGuestRequest;
import cn.fennevel.jkstore.network.response.GetActiveResponse;
import cn.fennevel.jkstore.network.response.GetNewGuestResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

/*
 *<p>主界面P层类</p>
 */

public class MainPresenter extends BasePresenterImpl<MainContract.View> implements MainContract.Presenter,IJsonResultListener{
    /**
     * These IDs must stay distinct, because the result callbacks switch on them.
     */
    private final int GET_ACTIVE = 100;
    private final int GET_NEW_GUEST = 200;
    private final int GET_RECEIVE_GUEST = 300;
    @Override
    public void getActive() {
        GetActiveRequest request = new GetActiveRequest();
        request.setRequestSequenceId(GET_ACTIVE);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(requestBuilder,this);
    }

    @Override
    public void getNewGuest(String userId) {
        GetNewGuestRequest request = new GetNewGuestRequest();
        request.userId = userId;
        request.setRequestSequenceId(GET_NEW_GUEST);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(requestBuilder,this);
    }

    @Override
    public void receiveGuest(String userId, String couId) {
        // The loading dialog opened here is closed by dissmissLoading in either result callback.
        mView.showLoading();
        ReceiveGuestRequest request = new ReceiveGuestRequest();
        request.userId = userId;
        request.couponId = couId;
        request.setRequestSequenceId(GET_RECEIVE_GUEST);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(requestBuilder,this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // Results can arrive when no view is attached, in which case nothing is done.
        if (mView == null) return;
        // Called for every result, including requests that never opened a loading dialog.
        mView.dissmissLoading();
        switch (response.getRequestSequenceId()) {
            case GET_RECEIVE_GUEST:
                mView.showErrMsg(response.getErrMsg());
                break;
        }
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        switch (response.getRequestSequenceId()) {
            case GET_ACTIVE:
                // The cast relies on a GET_ACTIVE request always producing a GetActiveResponse;
                // the same holds for GET_NEW_GUEST below.
                mView.getActiveSuccess((GetActiveResponse) response);
                break;
            case GET_NEW_GUEST:
                mView.getNewGuestSuccess((GetNewGuestResponse) response);
                break;
            case GET_RECEIVE_GUEST:
                mView.receiveGuestSuccess();
                break;
        }
    }
}
