/*
 * Each request method shows loading, builds its request object, tags it with a sequence id and
 * queues it on the shared OkHttpManagement instance, with this presenter as the one listener.
 * Because all three replies come back through the same two callbacks, onResultSuccess switches on
 * the sequence id to cast the response to its concrete type and call the matching view method.
 * Failures of every kind go to showErrMsg. Results that arrive after the view is gone are dropped.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.selfimportedgoods;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.supportselflib.network.request.SpsfGetLocalSpecialRequest;
import cn.fennevel.supportselflib.network.request.SpsfGetSelfClassifyRequest;
import cn.fennevel.supportselflib.network.request.SpsfGetcategoryImgRequest;
import cn.fennevel.supportselflib.network.response.SpsfGetCategoryImgResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetLocalSpecialResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetSelfClassifyResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class SelfImportedGoodsPresenter extends BasePresenterImpl<SelfImportedGoodsContract.View> implements SelfImportedGoodsContract.Presenter, IJsonResultListener {

    /**
     * These ids tell the shared callbacks which request a reply belongs to, so each must be
     * distinct.
     */
    private final int GET_FLASH_IMG = 100;
    private final int GET_DATA = 200;
    private final int GET_SELFCLASSIFY = 300;

    @Override
    public void getFlashImg(String type) {

        mView.showLoading();
        SpsfGetcategoryImgRequest request = new SpsfGetcategoryImgRequest();
        request.type = type;
        request.setRequestSequenceId(GET_FLASH_IMG);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void getData(String provinceCode, String catId, String type, String mum, String des) {
        mView.showLoading();
        SpsfGetLocalSpecialRequest request = new SpsfGetLocalSpecialRequest();
        request.type = type;
        request.catId = catId;
        request.provinceCode = provinceCode;
        request.mum = mum;
        request.des = des;
        request.setRequestSequenceId(GET_DATA);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void getSelfClassify(String type, String regionId) {
        mView.showLoading();
        SpsfGetSelfClassifyRequest request = new SpsfGetSelfClassifyRequest();
        request.type = type;
        request.regionId = regionId;
        request.setRequestSequenceId(GET_SELFCLASSIFY);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse java) {
        // Once the view is detached, replies are ignored.
        if (mView == null) return;
        mView.dissmissLoading();
        // The fragment relies on this for every kind of failed request, including rolling back its
        // page number.
        mView.showErrMsg(java.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse java) {
        if (mView == null) return;

        mView.dissmissLoading();
        // An unrecognized id only dismisses loading.
        switch (java.getRequestSequenceId()) {

            case GET_FLASH_IMG:
                mView.getFlashImgSuccess((SpsfGetCategoryImgResponse) java);
                break;
            case GET_DATA:
                mView.getDataSuccess((SpsfGetLocalSpecialResponse) java);
                break;
            case GET_SELFCLASSIFY:
                mView.getSelfClassifySuccess((SpsfGetSelfClassifyResponse) java);
                break;
        }
    }
}
