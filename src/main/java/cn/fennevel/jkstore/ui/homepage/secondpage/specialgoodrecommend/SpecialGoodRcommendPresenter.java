/*
 * Sends the two requests the contract declares through a shared HTTP manager and routes each
 * result back to the view. Each request carries a sequence id, and this presenter is the single
 * listener for both calls, so onResultSuccess switches on that id to cast the response to the
 * matching type. Both requests show loading before sending, and both result callbacks dismiss it.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.specialgoodrecommend;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetClassifyFlashImgRequest;
import cn.fennevel.jkstore.network.request.GetSuppplierGoodRequest;
import cn.fennevel.jkstore.network.response.GetClassifyFlashImgResponse;
import cn.fennevel.jkstore.network.response.GetSupplierGoodResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class SpecialGoodRcommendPresenter extends BasePresenterImpl<SpecialGoodRcommendContract.View>
        implements SpecialGoodRcommendContract.Presenter, IJsonResultListener {
    /**
     * Sequence ids tagged onto outgoing requests and read back from responses; they must stay
     * distinct so the success switch can tell the two calls apart.
     */
    private final int GET_FLASH_IMG = 100;
    private final int GET_DATA = 200;

    @Override
    public void getFlashImg(String type) {
        mView.showLoading();

        GetClassifyFlashImgRequest request = new GetClassifyFlashImgRequest();
        request.flashData = type;
        request.setRequestSequenceId(GET_FLASH_IMG);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void getData(String type, String province, String mum, String des) {
        mView.showLoading();
        GetSuppplierGoodRequest request = new GetSuppplierGoodRequest();
        request.type = type;
        request.province = province;
        request.mum = mum;
        request.des = des;
        request.setRequestSequenceId(GET_DATA);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // Returns early when no view is attached, so a late result touches nothing.
        if (mView == null) return;
        mView.dissmissLoading();
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        // A sequence id matching neither constant falls through with loading dismissed and no view
        // callback made.
        switch (response.getRequestSequenceId()) {
            case GET_FLASH_IMG:
                mView.getFlashImgSuccess((GetClassifyFlashImgResponse) response);
                break;
            case GET_DATA:
                mView.getDataSuccess((GetSupplierGoodResponse) response);
                break;
        }
    }
}
