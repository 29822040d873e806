/*
 * Sends the imported-goods screen's three network requests through the shared OkHttpManagement
 * queue and routes the replies back to the view. Each request method shows the loading indicator,
 * tags its request with a distinct sequence id, and registers this presenter as the result
 * listener. When a reply arrives, the id carried on the response picks the view callback and the
 * response subclass it is cast to. Failures from any request go to a single error path.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.classify.importedgoods;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.CategoryImportRequest;
import cn.fennevel.jkstore.network.request.GetImportPageRequest;
import cn.fennevel.jkstore.network.request.GetcategoryImgRequest;
import cn.fennevel.jkstore.network.response.CategoryImportResponse;
import cn.fennevel.jkstore.network.response.GetCategoryImgResponse;
import cn.fennevel.jkstore.network.response.GetImportPageResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class ImportedGoodsPresenter extends BasePresenterImpl<ImportedGoodsContract.View> implements ImportedGoodsContract.Presenter, IJsonResultListener {

    /**
     * These sequence ids tag each request so onResultSuccess can tell the replies apart. The three
     * values must stay distinct, because a shared value would send a reply to the wrong callback
     * and the wrong cast.
     */
    private final int GET_FLASH_IMG = 100;
    private final int GET_DATA = 200;
    private final int GET_IMAGECLASS = 300;

    @Override
    public void getFlashImg(String type) {
        mView.showLoading();
        GetcategoryImgRequest getcategoryImgRequest = new GetcategoryImgRequest();
        getcategoryImgRequest.type = type;
        getcategoryImgRequest.setRequestSequenceId(GET_FLASH_IMG);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(getcategoryImgRequest);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void getData(String type, String importType, String mum, String des) {
        mView.showLoading();
        GetImportPageRequest request = new GetImportPageRequest();
        request.type = type;
        request.importType = importType;
        request.mum = mum;
        request.des = des;
        request.setRequestSequenceId(GET_DATA);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void getCategoryImport(String type) {
        mView.showLoading();
        CategoryImportRequest request = new CategoryImportRequest();
        request.type = type;
        request.setRequestSequenceId(GET_IMAGECLASS);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // A reply can arrive after the view is detached. With mView null the result is dropped
        // instead of touching a missing view.
        if (mView == null) return;
        mView.dissmissLoading();
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        // An id outside the three constants matches no case, so the loading indicator is dismissed
        // but no view callback runs.
        switch (response.getRequestSequenceId()){
            case GET_FLASH_IMG:
               mView.getFlashImgSuccess((GetCategoryImgResponse) response);
                break;
            case GET_DATA:
                mView.getDataSuccess((GetImportPageResponse)response);
                break;
            case GET_IMAGECLASS:
                mView.getCategoryImportSuccess((CategoryImportResponse)response);
                break;
        }
    }
}
