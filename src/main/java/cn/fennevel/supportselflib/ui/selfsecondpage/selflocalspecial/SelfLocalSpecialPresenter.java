/*
 * Sends the banner, hot-city and list requests through the shared OkHttpManagement instance, tags
 * each with a sequence id and registers this presenter as the one result listener. onResultSuccess
 * switches on that id to cast the response and call the matching view method, and every failure
 * goes to showErrMsg. The banner and list requests show loading, the hot-city request does not,
 * and every result dismisses loading.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.selflocalspecial;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.supportselflib.network.request.SpsfGetHotCityRequest;
import cn.fennevel.supportselflib.network.request.SpsfGetLocalSpecialRequest;
import cn.fennevel.supportselflib.network.request.SpsfGetcategoryImgRequest;
import cn.fennevel.supportselflib.network.response.SpsfGetCategoryImgResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetHotCityResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetLocalSpecialResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class SelfLocalSpecialPresenter extends BasePresenterImpl<SelfLocalSpecialContract.View>
        implements SelfLocalSpecialContract.Presenter,IJsonResultListener{
    /**
     * These ids are the only way to tell the responses apart, since one listener receives all
     * three, so they must stay distinct.
     */
    private final int GET_FLASH_IMG = 100;
    private final int GET_DATA = 200;
    private final int GET_HOT_CITY = 300;
    @Override
    public void getFlashImg(String requestType) {
        mView.showLoading();
        SpsfGetcategoryImgRequest requestImg=new SpsfGetcategoryImgRequest();
        requestImg.type = requestType;
        requestImg.setRequestSequenceId(GET_FLASH_IMG);
        RequestBuilder builderImg=new RequestBuilder(mView);
        builderImg.setRequest(requestImg);
        OkHttpManagement.getInstance().addRequest(builderImg,this);
    }

    @Override
    public void getHotCity() {
        // No loading indicator is shown here, yet its result still calls dissmissLoading.
        SpsfGetHotCityRequest requestImg=new SpsfGetHotCityRequest();
        requestImg.setRequestSequenceId(GET_HOT_CITY);
        RequestBuilder builderImg=new RequestBuilder(mView);
        builderImg.setRequest(requestImg);
        OkHttpManagement.getInstance().addRequest(builderImg,this);
    }

    @Override
    public void getData(String provinceCode, String catId, String requestType, String mum, String des) {
        mView.showLoading();
        SpsfGetLocalSpecialRequest request=new SpsfGetLocalSpecialRequest();
        request.type = requestType;
        request.catId = catId;
        request.provinceCode = provinceCode;
        // Receives the page number string from the fragment's refreshData.
        request.mum = mum;
        request.des = des;
        request.setRequestSequenceId(GET_DATA);
        RequestBuilder builder=new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }


    @Override
    public void onResultFailure(JavaCommonResponse responseResult) {
        // A result that arrives with no view attached is dropped.
        if (mView == null) return;
        mView.dissmissLoading();
        // Failures are not told apart by request; the fragment only steps pageNo back when a
        // load-more is in progress.
        mView.showErrMsg(responseResult.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse responseResult) {
        if (mView == null) return;
        mView.dissmissLoading();
        // Each cast relies on the sequence id matching the request that set it, for example
        // GET_DATA to the local special response.
        switch (responseResult.getRequestSequenceId()) {
            case GET_FLASH_IMG:
                mView.getFlashImgSuccess((SpsfGetCategoryImgResponse) responseResult);
                break;
            case GET_DATA:
                mView.getDataSuccess((SpsfGetLocalSpecialResponse) responseResult);
                break;
            case GET_HOT_CITY:
                mView.getHotCitySuccess((SpsfGetHotCityResponse)responseResult);
                break;
            default:
                break;
        }
    }
}
