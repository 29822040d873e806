/*
 * Fetches one page of supplier search results over HTTP and hands it to the view. getStoreList
 * shows loading and queues a request carrying the page and keywords, with this presenter as
 * listener. The queue later calls onResultSuccess or onResultFailure, which hide loading and pass
 * on either the data or the error message.
 */
package cn.fennevel.jkstore.ui.search.searchstore;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.SearchSupplierRequest;
import cn.fennevel.jkstore.network.response.SearchSupplierResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class SearchstorePresenter extends BasePresenterImpl<SearchstoreContract.View> implements SearchstoreContract.Presenter, IJsonResultListener {
    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // The null check skips view updates when no view is attached.
        if (mView != null) {
            mView.dissmissLoading();
            mView.showErrMsg(response.getErrMsg());
        }
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView != null) {
            mView.dissmissLoading();
            // This presenter registers itself only for SearchSupplierRequest calls, which is the
            // basis for casting success results to SearchSupplierResponse.
            mView.getStoreListSuccess((SearchSupplierResponse) response);
        }
    }

    @Override
    public void getStoreList(String key, String page) {
        mView.showLoading();
        SearchSupplierRequest request = new SearchSupplierRequest();
        request.mum = page;
        request.keywords = key;
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

}
