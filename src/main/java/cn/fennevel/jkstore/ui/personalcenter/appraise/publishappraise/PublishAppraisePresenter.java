/*
 * Turns the activity's publish actions into network requests sent through OkHttpManagement, with
 * this presenter as the result listener. Each request is tagged with a sequence id, and
 * onResultSuccess uses that id to call pullAppraiseSuccess or uploadSuccess on the view. Failures
 * for either request are shown through showErrMsg.
 */
package cn.fennevel.jkstore.ui.personalcenter.appraise.publishappraise;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.network.request.AddEvaluateRequest;
import cn.fennevel.jkstore.network.request.UploadImgRequest;
import cn.fennevel.jkstore.network.response.UploadImgResponse;

import java.io.File;
import java.util.ArrayList;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.okhttp.RequestType;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 发表评价
 */

public class PublishAppraisePresenter extends BasePresenterImpl<PublishAppraiseContract.View> implements PublishAppraiseContract.Presenter, IJsonResultListener {

    /**
     * Sequence ids echoed back on the response; they must differ so the two results can be told
     * apart.
     */
    private final int ADD_EVALUATE = 100;
    private final int UPLOAD_IMG = 200;

    @Override
    public void pullAppraise(String userId, String orderId, String evaluateNumber, String evaluateContent, String evaluateImage, String isAnonymous, String logisticsService, String serviceAttitude, String goodsId,String recId) {
        // Only this request opens the loading indicator, while both result callbacks dismiss it.
        mView.showLoading();
        AddEvaluateRequest request = new AddEvaluateRequest();
        request.userId = userId;
        request.orderId = orderId;
        request.evaluateNumber = evaluateNumber;
        request.evaluateContent = evaluateContent;
        request.evaluateImage = evaluateImage;
        request.isAnonymous = isAnonymous;
        request.logisticsService = logisticsService;
        request.serviceAttitude = serviceAttitude;
        request.goodsId = goodsId;
        request.recId = recId;
        request.setRequestSequenceId(ADD_EVALUATE);

        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void uploadImg(ArrayList<ImageFile> list) {
        UploadImgRequest request = new UploadImgRequest();
        request.path = "images";
        request.setRequestSequenceId(UPLOAD_IMG);
        request.setRequestType(RequestType.POST);

        ArrayList<File> files = new ArrayList<>();
        // Uploads the local cropped files in list order, the order uploadSuccess relies on when it
        // matches returned URLs.
        for (int i = 0; i < list.size(); i++) {
            files.add(new File(list.get(i).getImgPath()));
        }
        request.setFiles(files);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse javaCommonResponse) {
        // If mView is null when a result arrives, the result is dropped.
        if (mView == null) return;
        mView.dissmissLoading();
        mView.showErrMsg(javaCommonResponse.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse javaCommonResponse) {
        if (mView == null) return;
        mView.dissmissLoading();
        // A response with any other sequence id is ignored after the loading indicator is
        // dismissed.
        switch (javaCommonResponse.getRequestSequenceId()) {
            case ADD_EVALUATE:
                mView.pullAppraiseSuccess();
                break;
            case UPLOAD_IMG:
                // The cast rests only on the sequence id: a response tagged UPLOAD_IMG is taken to
                // be an UploadImgResponse.
                mView.uploadSuccess((UploadImgResponse) javaCommonResponse);
                break;
        }
    }
}
