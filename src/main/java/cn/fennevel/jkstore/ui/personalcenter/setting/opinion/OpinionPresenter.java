/*
 * Sends the three feedback requests through the shared OkHttpManagement queue and registers itself
 * as the listener for each of them. Every request carries a sequence id, and the single success
 * callback switches on that id to cast the response and hand it to the matching view method. Each
 * request shows the loading indicator and both callbacks dismiss it, so loading stays visible
 * until the server answers.
 */
package cn.fennevel.jkstore.ui.personalcenter.setting.opinion;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.network.request.FeedbackRequest;
import cn.fennevel.jkstore.network.request.UploadImgRequest;
import cn.fennevel.jkstore.network.request.getFeedbackStateRequest;
import cn.fennevel.jkstore.network.response.FeedbackStateResponse;
import cn.fennevel.jkstore.network.response.UploadImgResponse;

import java.io.File;
import java.util.ArrayList;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.okhttp.RequestType;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * Description ：意见反馈
 */
public class OpinionPresenter extends BasePresenterImpl<OpinionContract.View> implements OpinionContract.Presenter, IJsonResultListener {


    /**
     * Sequence ids that route responses in onResultSuccess; they only need to differ from each
     * other.
     */
    private static final int FEEDBACK = 100;
    private static final int GETFEEDBACKSTATE = 200;
    private static final int UPLOAD_IMG = 300;

    @Override
    public void feedback(String userId, int feedbackState, String mobile, String feedbackContent, String feedbackImageArray) {

        mView.showLoading();
        FeedbackRequest request = new FeedbackRequest();
        request.userId=userId;
        request.feedbackState=feedbackState;
        request.mobile=mobile;
        request.feedbackContent=feedbackContent;
        request.feedbackImageArray=feedbackImageArray;
        request.setRequestSequenceId(FEEDBACK);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);

    }

    @Override
    public void getFeedbackState() {
        mView.showLoading();
        getFeedbackStateRequest request = new getFeedbackStateRequest();
        request.setRequestSequenceId(GETFEEDBACKSTATE);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void uploadImg(ArrayList<ImageFile> opinionPics) {
        mView.showLoading();
        ArrayList<File> files=new ArrayList<>();
        // Each picture is uploaded from its local path, in list order.
        for (int j=0;j<opinionPics.size();j++){
            files.add(new File(opinionPics.get(j).getImgPath()));
        }
        UploadImgRequest uploadImgRequest=new UploadImgRequest();
        uploadImgRequest.setRequestType(RequestType.POST);
        // Uploads are sent as POST with the "feedback" path value.
        uploadImgRequest.path="feedback";
        uploadImgRequest.setRequestSequenceId(UPLOAD_IMG);
        uploadImgRequest.setFiles(files);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(uploadImgRequest);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse javaCommonResponse) {
        // A null view means there is nothing to update, so the response is ignored.
        if (mView == null) return;
        mView.dissmissLoading();
        // A failed request shows the server's error message and calls no success method, so a
        // failed upload stops the submit there.
        mView.showErrMsg(javaCommonResponse.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse javaCommonResponse) {
        if (mView == null) return;
        mView.dissmissLoading();
        // The cast follows the id set when the request was made; for example, id 300 is treated as
        // an UploadImgResponse. An unknown id is ignored once loading has been dismissed.
        switch (javaCommonResponse.getRequestSequenceId()) {
            case FEEDBACK:
                mView.feedbackSuccess();
                break;
            case GETFEEDBACKSTATE:
                mView.getFeedbackState((FeedbackStateResponse) javaCommonResponse);
                break;
            case UPLOAD_IMG:
                mView.upLoadImgSuccess((UploadImgResponse) javaCommonResponse);
                break;

        }
    }
}
