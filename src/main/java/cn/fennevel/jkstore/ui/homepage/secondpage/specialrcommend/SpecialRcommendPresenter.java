/*
 * Fetches the screen's flash images and supplier list through the shared HTTP manager and hands
 * each result back to the view. Both requests carry a sequence id and register this presenter as
 * their listener. onResultSuccess tells the replies apart by that id and casts each response to
 * the matching type. Each call shows loading first, and both success and failure dismiss it;
 * failure also shows the server's error message. Results that arrive once mView is null are
 * dropped.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.specialrcommend;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetClassifyFlashImgRequest;
import cn.fennevel.jkstore.network.request.GetSuppplierRequest;
import cn.fennevel.jkstore.network.response.GetClassifyFlashImgResponse;
import cn.fennevel.jkstore.network.response.GetSupplierResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class SpecialRcommendPresenter extends BasePresenterImpl<SpecialRcommendContract.View> implements SpecialRcommendContract.Presenter, IJsonResultListener {

    /**
     * Both ids must differ, or onResultSuccess would send a reply to the wrong view method.
     */
    private final int GET_FLASH_IMG = 100;
    private final int GET_DATA = 200;

    @Override
    public void getFlashImg(String flag) {
        mView.showLoading();
        GetClassifyFlashImgRequest request = new GetClassifyFlashImgRequest();
        request.flashData = flag;
        request.setRequestSequenceId(GET_FLASH_IMG);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void getData(String classifyId, String provinceName, String index, String num) {
        mView.showLoading();
        GetSuppplierRequest request = new GetSuppplierRequest();
        request.type = classifyId;
        request.province = provinceName;
        request.mum = index;
        request.des = num;
        request.setRequestSequenceId(GET_DATA);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        // An id that matches neither case still dismisses loading, but nothing reaches the view.
        switch (response.getRequestSequenceId()) {
            case GET_FLASH_IMG:
                // The cast depends on each id being used only with its own request type; a
                // response of any other class would throw ClassCastException.
                mView.getFlashImgSuccess((GetClassifyFlashImgResponse) response);
                break;
            case GET_DATA:
                mView.getDataSuccess((GetSupplierResponse) response);
                break;
        }
    }
}
