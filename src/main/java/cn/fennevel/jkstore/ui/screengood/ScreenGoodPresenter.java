/*
 * Turns the screen's sort, filter and area-list calls into network requests and routes each reply
 * back to the view. Every request method shows loading, fills a request object and tags it with
 * its own sequence id. It then queues the request on the shared OkHttpManagement, with this object
 * as the listener. When a reply arrives, the id on the response picks which view callback gets it,
 * after a cast to the matching response type. Both reply paths first check that the view is still
 * attached, then dismiss loading.
 */
package cn.fennevel.jkstore.ui.screengood;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetScreenGoodsRequest;
import cn.fennevel.jkstore.network.request.ScreenGoodRequest;
import cn.fennevel.jkstore.network.request.ScreenGoodRequestTwo;
import cn.fennevel.jkstore.network.response.GetScreenGoodsResponse;
import cn.fennevel.jkstore.network.response.ScreenGoodResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class ScreenGoodPresenter extends BasePresenterImpl<ScreenGoodContract.View> implements ScreenGoodContract.Presenter, IJsonResultListener {
    /**
     * These three ids are the only link from a reply to its callback, so each request kind needs a
     * distinct value.
     */
    private final int GET_SCREEN_GOOD = 100;
    private final int SORT_GOOD_LIST = 300;
    private final int SCREEN_GOOD_LIST = 400;

    @Override
    public void screenGoodList(String categoryTypeId, String typeId, String sonCatId, String keywords, String maxPrice, String minPrice, String page,
                               String regionId, String serveType) {
        // Loading is shown before the request is queued and dismissed only in onResultSuccess or
        // onResultFailure.
        mView.showLoading();
        ScreenGoodRequestTwo screenGoodRequest = new ScreenGoodRequestTwo();
        screenGoodRequest.categoryTypeId = categoryTypeId;
        screenGoodRequest.typeId = typeId;
        screenGoodRequest.sonCatId = sonCatId;
        screenGoodRequest.keywords = keywords;
        screenGoodRequest.maxPrice = maxPrice;
        screenGoodRequest.minPrice = minPrice;
        // SCREEN_GOOD_LIST here sends the reply to screenGoodListSuccess, not to the sort
        // callback, even though both reply types are ScreenGoodResponse.
        screenGoodRequest.setRequestSequenceId(SCREEN_GOOD_LIST);
        screenGoodRequest.page = page;
        screenGoodRequest.regionId = regionId;
        screenGoodRequest.page = page;
        screenGoodRequest.serveType = serveType;
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(screenGoodRequest);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void sortGoodList(String categoryTypeId, String keywords, String price, String regionId, String sales, String sonCatId, String typeId) {
        mView.showLoading();
        // A null argument, such as sales on the default tab, is copied into the request unchanged.
        ScreenGoodRequest screenGoodRequest = new ScreenGoodRequest();
        screenGoodRequest.categoryTypeId = categoryTypeId;
        screenGoodRequest.keywords = keywords;
        screenGoodRequest.price = price;
        screenGoodRequest.regionId = regionId;
        screenGoodRequest.sales = sales;
        screenGoodRequest.sonCatId = sonCatId;
        screenGoodRequest.typeId = typeId;
        screenGoodRequest.setRequestSequenceId(SORT_GOOD_LIST);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(screenGoodRequest);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void screenGoodsData(String categoryTypeId, String catId, String keyWords) {
        mView.showLoading();
        // The area data request carries only the category, sub-category and keywords; region and
        // price are not sent.
        GetScreenGoodsRequest getClassifyAreaRequest = new GetScreenGoodsRequest();
        getClassifyAreaRequest.categoryTypeId = categoryTypeId;
        getClassifyAreaRequest.catId = catId;
        getClassifyAreaRequest.keywords = keyWords;
        getClassifyAreaRequest.setRequestSequenceId(GET_SCREEN_GOOD);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(getClassifyAreaRequest);
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse javaCommonResponse) {
        // A null view skips all UI work, including dismissing loading and showing the error
        // message.
        if (mView != null) {
            mView.dissmissLoading();
            mView.showErrMsg(javaCommonResponse.getErrMsg());
        }
    }

    @Override
    public void onResultSuccess(JavaCommonResponse javaCommonResponse) {
        if (mView != null) {
            mView.dissmissLoading();
            // A reply with an id that matches no case only dismisses loading; no callback runs.
            switch (javaCommonResponse.getRequestSequenceId()) {
                case GET_SCREEN_GOOD:
                    // The cast holds only if the request tagged GET_SCREEN_GOOD produces a
                    // GetScreenGoodsResponse; a mismatch would throw ClassCastException here.
                    mView.getScreenGoodSuccess((GetScreenGoodsResponse) javaCommonResponse);
                    break;
                case SORT_GOOD_LIST:
                    mView.sortGoodListSuccess((ScreenGoodResponse) javaCommonResponse);
                    break;
                case SCREEN_GOOD_LIST:
                    mView.screenGoodListSuccess((ScreenGoodResponse) javaCommonResponse);
                    break;
            }
        }
    }
}
