/*
 * Sends the three local-specials requests through the shared OkHttpManagement queue and routes
 * their results back to the view. Each request is tagged with a sequence id and registers this
 * presenter as listener, so onResultSuccess picks the callback and the response subclass to cast
 * to from that id alone. The banner and goods requests show loading and the hot-city request does
 * not, but every result, success or failure, dismisses loading. Failures of any request go to
 * showErrMsg.
 */
package cn.fennevel.jkstore.ui.localspecial;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetHotCityRequest;
import cn.fennevel.jkstore.network.request.GetLocalSpecialRequest;
import cn.fennevel.jkstore.network.request.GetcategoryImgRequest;
import cn.fennevel.jkstore.network.response.GetCategoryImgResponse;
import cn.fennevel.jkstore.network.response.GetHotCityResponse;
import cn.fennevel.jkstore.network.response.GetLocalSpecialResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class LocalSpecialPresenter extends BasePresenterImpl<LocalSpecialContract.View> implements LocalSpecialContract.Presenter, IJsonResultListener {
    /**
     * These ids must stay distinct, because onResultSuccess tells the three response types apart
     * only by them.
     */
    private final int GET_FLASH_IMG = 100;
    private final int GET_DATA = 200;
    private final int GET_HOT_CITY = 300;

    @Override
    public void getFlashImg(String type) {
        mView.showLoading();
        GetcategoryImgRequest request = new GetcategoryImgRequest();
        request.type = type;
        request.setRequestSequenceId(GET_FLASH_IMG);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void getHotCity() {
        GetHotCityRequest request = new GetHotCityRequest();
        request.setRequestSequenceId(GET_HOT_CITY);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void getData(String provinceCode, String mum, String des) {
        mView.showLoading();
        GetLocalSpecialRequest request = new GetLocalSpecialRequest();
        request.provinceCode = provinceCode;
        request.mum = mum;
        request.des = des;
        request.setRequestSequenceId(GET_DATA);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // When mView is null the result is dropped, since there is no view to update.
        if (mView == null) return;
        mView.dissmissLoading();
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        // A sequence id outside the three constants matches no case, so no view callback runs.
        switch (response.getRequestSequenceId()){
            case GET_FLASH_IMG:
                mView.getFlashImgSuccess((GetCategoryImgResponse) response);
                break;

            case GET_DATA:
                mView.getDataSuccess((GetLocalSpecialResponse) response);
                break;
            case GET_HOT_CITY:
                mView.getHotCitySuccess((GetHotCityResponse) response);
                break;
        }
    }
}
