/*
 * Presenter for the classify screen that sends four kinds of network requests through the shared
 * OkHttp manager and routes each reply back to the view. Every request is tagged with its own
 * sequence id and passes this presenter as the listener. The replies all come back through the
 * same two callbacks, which tell them apart by that id. The view is used both to build each
 * request and to receive the results, so it must be attached before any get method is called.
 */
package cn.fennevel.jkstore.ui.classifyone;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetCateImgRequest;
import cn.fennevel.jkstore.network.request.GetClassLabelRequest;
import cn.fennevel.jkstore.network.request.GetClassifyRequest;
import cn.fennevel.jkstore.network.request.GetClassifyThreeLabelRequest;
import cn.fennevel.jkstore.network.response.GetCateImgResponse;
import cn.fennevel.jkstore.network.response.GetClassLabelResponse;
import cn.fennevel.jkstore.network.response.GetClassifyResponse;
import cn.fennevel.jkstore.network.response.GetClassifyThreeLabelResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class ClassifyOnePresenter extends BasePresenterImpl<ClassifyOneContract.View> implements ClassifyOneContract.Presenter, IJsonResultListener {

    /**
     * These ids are the only thing onResultSuccess uses to tell replies apart, so they must stay
     * distinct. Each one also fixes which response subclass the matching branch casts to.
     */
    private final int GET_DATA = 100;
    private final int GET_CATEGORY_LABEL = 200;
    private final int GET_CATE_GORY_DATA = 300;
    private final int GET_CATE_IMG = 400;

    /**
     * Shows the loading state, then queues a classify request for the given region; the result
     * arrives later in onResultSuccess under GET_DATA.
     */
    @Override
    public void getData(String regionId) {
        mView.showLoading();
        GetClassifyRequest getClassifyRequest = new GetClassifyRequest();
        getClassifyRequest.regionId = regionId;
        getClassifyRequest.setRequestSequenceId(GET_DATA);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(getClassifyRequest);
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);
    }

    /**
     * Same flow as getData, but the request carries the category type and the reply is routed
     * under GET_CATEGORY_LABEL.
     */
    @Override
    public void getCategoryLabel(String type) {
        mView.showLoading();
        GetClassLabelRequest classLabelRequest = new GetClassLabelRequest();
        classLabelRequest.category = type;
        classLabelRequest.setRequestSequenceId(GET_CATEGORY_LABEL);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(classLabelRequest);
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);
    }

    /**
     * Queues the third-level label request for a type id; the reply is routed under
     * GET_CATE_GORY_DATA.
     */
    @Override
    public void getCategoryData(String typeId) {
        mView.showLoading();
        GetClassifyThreeLabelRequest classifyThreeLabelRequest = new GetClassifyThreeLabelRequest();
        classifyThreeLabelRequest.typeId = typeId;
        classifyThreeLabelRequest.setRequestSequenceId(GET_CATE_GORY_DATA);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(classifyThreeLabelRequest);
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);
    }

    /**
     * Unlike the other three get methods, this one does not call showLoading. The callbacks still
     * call dissmissLoading when its reply comes back.
     */
    @Override
    public void getCateImg(String categoryId, String regionId, String catId) {
        GetCateImgRequest cateImgRequest = new GetCateImgRequest();
        cateImgRequest.categoryTypeId = categoryId;
        cateImgRequest.catId = catId;
        cateImgRequest.regionId = regionId;
        cateImgRequest.setRequestSequenceId(GET_CATE_IMG);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(cateImgRequest);
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);
    }

    /**
     * Any failed request, whatever its id, dismisses loading and shows the server's error text.
     * The null check skips all view work once no view is attached.
     */
    @Override
    public void onResultFailure(JavaCommonResponse responses) {
        if (mView != null) {
            mView.dissmissLoading();
            mView.showErrMsg(responses.getErrMsg());
        }
    }

    @Override
    public void onResultSuccess(JavaCommonResponse responses) {
        if (mView != null) {
            mView.dissmissLoading();
            // A sequence id outside the four constants matches no case. Loading is still
            // dismissed, but no success method is called.
            switch (responses.getRequestSequenceId()) {
                case GET_DATA:
                    mView.getDataSuccess((GetClassifyResponse) responses);
                    break;
                case GET_CATEGORY_LABEL:
                    mView.getCategorySuccess((GetClassLabelResponse) responses);
                    break;
                case GET_CATE_GORY_DATA:
                    mView.getCategoryDataSuccess((GetClassifyThreeLabelResponse) responses);
                    break;
                case GET_CATE_IMG:
                    mView.getCateImgSuccess((GetCateImgResponse) responses);
                    break;
            }
        }
    }
}
