/*
 * Sends the four page requests through OkHttpManagement, with this presenter as the single result
 * listener for all of them. Each request carries a sequence id, and onResultSuccess uses that id
 * to cast the response and pass it to the matching View callback after dismissing the loading
 * state. Every failure, whatever the request, goes to the view's showErrMsg. Results that arrive
 * while mView is null are dropped.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.selfallspecial;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.supportselflib.network.request.SpsfGetHotCityRequest;
import cn.fennevel.supportselflib.network.request.SpsfGetLocalSpecialRequest;
import cn.fennevel.supportselflib.network.request.SpsfGetSelfClassifyRequest;
import cn.fennevel.supportselflib.network.request.SpsfGetcategoryImgRequest;
import cn.fennevel.supportselflib.network.response.SpsfGetCategoryImgResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetHotCityResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetLocalSpecialResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetSelfClassifyResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class SelfAllSpecialPresenter extends BasePresenterImpl<SelfAllSpecialContract.View> implements SelfAllSpecialContract.Presenter,IJsonResultListener {
    /**
     * Sequence ids tell the shared listener which request a response belongs to; they must stay
     * distinct.
     */
    private final int GET_FLASH_IMG=100;
    private final int GET_DATA=200;
    private final int GET_HOT_CITY=300;
    private final int GET_SELFCLASSIFY=400;
    @Override
    public void getFlashImg(String type) {
        // Banner, goods and category requests show loading; the hot-city request does not.
        mView.showLoading();
        SpsfGetcategoryImgRequest request=new SpsfGetcategoryImgRequest();
        request.type = type;
        request.setRequestSequenceId(GET_FLASH_IMG);
        RequestBuilder builder=new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void getHotCity() {
        SpsfGetHotCityRequest request=new SpsfGetHotCityRequest();
        request.setRequestSequenceId(GET_HOT_CITY);
        RequestBuilder builder=new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void getData(String provinceCode,String catId,String type, String mum, String des) {
        mView.showLoading();
        SpsfGetLocalSpecialRequest request=new SpsfGetLocalSpecialRequest();
        request.type = type;
        request.catId = catId;
        request.provinceCode = provinceCode;
        request.mum = mum;
        request.des = des;
        request.setRequestSequenceId(GET_DATA);
        RequestBuilder builder=new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void getSelfClassify(String type, String regionId) {
        mView.showLoading();
        SpsfGetSelfClassifyRequest request=new SpsfGetSelfClassifyRequest();
        request.type = type;
        request.regionId = regionId;
        request.setRequestSequenceId(GET_SELFCLASSIFY);
        RequestBuilder builder=new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // No view attached means nothing can show the result, so it is discarded.
        if (mView == null) return;
        mView.dissmissLoading();
        // The view cannot tell which request failed; the fragment uses its load-more state to
        // decide whether to step the page back.
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        switch (response.getRequestSequenceId()){
            case GET_FLASH_IMG:
                mView.getFlashImgSuccess((SpsfGetCategoryImgResponse)response);
                break;
            case GET_DATA:
                mView.getDataSuccess((SpsfGetLocalSpecialResponse)response);
                break;
            case GET_HOT_CITY:
                mView.getHotCitySuccess((SpsfGetHotCityResponse)response);
                break;
            case GET_SELFCLASSIFY:
                mView.getSelfClassifySuccess((SpsfGetSelfClassifyResponse)response);
                break;
            // Unknown sequence ids are ignored.
            default:
                break;
        }
    }
}
