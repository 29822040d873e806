/*
 * Runs the three goods searches for the search-result screen and hands the outcome back to its
 * view. Each search shows the loading indicator, fills a SpsfSearchGoodRequest with the value, a
 * search type of "0", "1" or "2" and the page, and queues it with this presenter as the result
 * listener. The reply arrives in onResultSuccess or onResultFailure. Both dismiss loading and
 * forward the response or the error message to the view.
 */
package cn.fennevel.supportselflib.ui.spsfsearch.spsfsearchresult;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.supportselflib.network.request.SpsfSearchGoodRequest;
import cn.fennevel.supportselflib.network.response.SpsfSearchGoodResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class SpsfSearchResultPresenter extends BasePresenterImpl<SpsfSearchResultContract.View>
        implements SpsfSearchResultContract.Presenter,IJsonResultListener {
    @Override
    public void searchGoodByKeyWord(String keyWord, int pageNo) {
        mView.showLoading();
        SpsfSearchGoodRequest request= new SpsfSearchGoodRequest();
        request.searchValue = keyWord;
        request.searchType ="0";
        request.page = pageNo;

        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        // Passing this as the listener is what routes the reply into onResultSuccess or
        // onResultFailure below.
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void searchGoodByHotID(String catId, int pageNo) {
        mView.showLoading();
        SpsfSearchGoodRequest request= new SpsfSearchGoodRequest();
        request.page =pageNo;
        request.searchType = "1";
        request.searchValue = catId;
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }


    @Override
    public void searchGoodByCatId(String catId, int pageNo) {
        mView.showLoading();
        SpsfSearchGoodRequest request= new SpsfSearchGoodRequest();
        request.page =pageNo;
        request.searchType = "2";
        request.searchValue = catId;
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // The view may be detached by the time the reply arrives; in that case the result is
        // dropped and loading is not touched.
        if (mView == null) return;
        mView.dissmissLoading();
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        // The cast relies on the queued request producing an SpsfSearchGoodResponse; any other
        // type throws ClassCastException here.
        mView.searchGoodSuccess((SpsfSearchGoodResponse) response);
    }
}
