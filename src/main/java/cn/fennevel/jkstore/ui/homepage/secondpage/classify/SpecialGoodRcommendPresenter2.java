/*
 * Requests carousel images and page data through the shared HTTP manager and hands each result
 * back to the attached view. Each request method shows loading, fills a request object, tags it
 * with a sequence id and queues it with this presenter as the listener. onResultSuccess reads the
 * id back from the response to choose which view callback receives the cast response. A failure
 * from either request hides loading and shows the error message.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.classify;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetSecondPageRequest;
import cn.fennevel.jkstore.network.request.GetcategoryImgRequest;
import cn.fennevel.jkstore.network.response.GetCategoryImgResponse;
import cn.fennevel.jkstore.network.response.GetSecondPageResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * <pre>
 *     desc   : 分类页面的Presenter
 * </pre>
 */
public class SpecialGoodRcommendPresenter2 extends BasePresenterImpl<SpecialGoodRcommendContract2.View>
        implements SpecialGoodRcommendContract2.Presenter, IJsonResultListener{

    /**
     * These ids tell the two request kinds apart in onResultSuccess, which relies on the response
     * carrying back the id set on its request.
     */
    private final int GET_FLASH_IMG = 100;
    private final int GET_DATA = 200;

    public SpecialGoodRcommendPresenter2() {
    }

    /**
     * 获取轮播图数据
     * @param type 分类
     */
    @Override
    public void getFlashImg(String type){

        // mView is used here without a null check, so this may only be called while a view is
        // attached.
        mView.showLoading();

        GetcategoryImgRequest request = new GetcategoryImgRequest();
        request.type = type;
        request.setRequestSequenceId(GET_FLASH_IMG);

        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void getData(String type, String province, String mum, String des) {

        // Every argument is copied unchanged into the request, so nulls pass straight through to
        // the request object.
        mView.showLoading();

        GetSecondPageRequest request = new GetSecondPageRequest();
        request.type = type;
        request.province = province;
        request.mum = mum;
        request.des = des;
        request.setRequestSequenceId(GET_DATA);

        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // The view may have detached while the request was in flight; the result is then dropped.
        if (mView == null) return;

        mView.dissmissLoading();
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;

        mView.dissmissLoading();
        // A sequence id matching neither constant still hides loading but calls no view method.
        switch (response.getRequestSequenceId()){

            case GET_FLASH_IMG:
                // The cast holds only if the response built for this id is a
                // GetCategoryImgResponse; otherwise it throws ClassCastException.
                mView.getFlashImgSuccess((GetCategoryImgResponse) response);
                break;
            case GET_DATA:
                mView.getDataSuccess((GetSecondPageResponse) response);
                break;
        }
    }
}
