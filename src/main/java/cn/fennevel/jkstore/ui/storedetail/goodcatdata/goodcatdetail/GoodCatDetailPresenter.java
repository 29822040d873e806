/*
 * Sends one request for a page of a category's goods and passes the outcome back to the attached
 * view. getGoodCatDetail shows loading, fills a GetGoodCatRequest with the four string parameters
 * and queues it with OkHttpManagement, with this presenter as the result listener. Success hides
 * loading and hands the response to the view, while failure passes on only the error message.
 */
package cn.fennevel.jkstore.ui.storedetail.goodcatdata.goodcatdetail;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetGoodCatRequest;
import cn.fennevel.jkstore.network.response.GetGoodCatResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GoodCatDetailPresenter extends BasePresenterImpl<GoodCatDetailContract.View>
        implements GoodCatDetailContract.Presenter, IJsonResultListener{

    @Override
    public void getGoodCatDetail(String supplierId, String catId, String pageNo, String orderIdx) {
        mView.showLoading();
        GetGoodCatRequest request = new GetGoodCatRequest();
        request.supplierId = supplierId;
        request.catId = catId;
        request.pageNo = pageNo;
        request.orderIdx = orderIdx;
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // The view may be gone when the reply arrives, so both callbacks return without acting
        // when mView is null.
        if (mView == null) return;
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        // The cast expects the success response to be a GetGoodCatResponse; any other type would
        // throw ClassCastException.
        mView.getGoodCateDetailSuccess((GetGoodCatResponse) response);
    }
}
