/*
 * Fetches the recommendation list for the result screen. everyoneLooked shows a loading state and
 * queues a request with this presenter as the listener. The network manager then calls exactly one
 * of the two result methods, and each of them ends the loading state.
 */
package cn.fennevel.jkstore.ui.pay.paysuccess;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.EveryoneLookedRequest;
import cn.fennevel.jkstore.network.response.EveryoneLookedResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class PaySuccessPresenter extends BasePresenterImpl<PaySuccessContract.View> implements PaySuccessContract.Presenter, IJsonResultListener {
    @Override
    public void everyoneLooked(String token) {
        mView.showLoading();

        EveryoneLookedRequest request=new EveryoneLookedRequest();

        RequestBuilder requestBuilder=new RequestBuilder(mView);
        requestBuilder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(requestBuilder,this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // mView can be null once the view detaches, so both callbacks check it before touching the
        // screen.
        if(mView!=null){
            mView.showErrMsg(response.getErrMsg());
            mView.dissmissLoading();
        }
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if(mView!=null){
            mView.dissmissLoading();
            // The cast relies on the queued request producing an EveryoneLookedResponse.
            mView.everyoneLookedSuccess(((EveryoneLookedResponse) response));
        }

    }
}
