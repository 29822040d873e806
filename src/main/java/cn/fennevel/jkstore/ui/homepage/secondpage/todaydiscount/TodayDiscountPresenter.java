/*
 * Fetches discount data by queuing a TodayDiscountDataRequest with the shared OkHttp manager and
 * registering itself as the result listener. The outcome arrives later in one of the two
 * callbacks. Those callbacks forward either the error message or the typed response to the view.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.todaydiscount;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.TodayDiscountDataRequest;
import cn.fennevel.jkstore.network.response.TodayDiscountDataResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class TodayDiscountPresenter extends BasePresenterImpl<TodayDiscountContract.View> implements TodayDiscountContract.Presenter, IJsonResultListener {

    @Override
    public void getDiscountData() {
        TodayDiscountDataRequest request = new TodayDiscountDataRequest();
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // Results that arrive while mView is null are dropped instead of dereferenced.
        if (mView == null) return;
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        // The cast relies on the request queued above producing a TodayDiscountDataResponse.
        mView.getDiscountDataSuccess((TodayDiscountDataResponse)response);
    }
}
