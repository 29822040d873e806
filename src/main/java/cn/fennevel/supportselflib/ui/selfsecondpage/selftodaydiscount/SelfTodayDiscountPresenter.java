/*
 * Sends one today-discount page request built from type, page and sort order to OkHttpManagement,
 * with itself as listener, and passes the outcome to the View. On success the response is cast to
 * SpsfGetImportPageResponse for getDataSuccess; on failure its message goes to showErrMsg. Loading
 * is shown before the request and dismissed in either callback.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.selftodaydiscount;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.supportselflib.network.request.SpsfGetTodayRequest;
import cn.fennevel.supportselflib.network.response.SpsfGetImportPageResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 今日特惠的 Presenter：只有一个请求，结果直接交给 View
 */
public class SelfTodayDiscountPresenter extends BasePresenterImpl<SelfTodayDiscountContract.View> implements SelfTodayDiscountContract.Presenter, IJsonResultListener {

    @Override
    public void getData(String type, String mum, String des) {
        mView.showLoading();
        SpsfGetTodayRequest request = new SpsfGetTodayRequest();
        request.type = type;
        request.mum = mum;
        request.des = des;
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // A null view drops the result; loading is then not dismissed here.
        if (mView == null) return;
        mView.dissmissLoading();
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        mView.getDataSuccess((SpsfGetImportPageResponse) response);
    }
}
