/*
 * Sends the two verification requests through the shared OkHttpManagement queue and routes the
 * replies back to the view. Each request is tagged with a sequence id. Because this presenter is
 * the listener for both requests, onResultSuccess uses that id to tell the image upload from the
 * certification call. Both requests show the loading indicator, and both result paths hide it. If
 * the view has been detached, the result paths skip it entirely.
 */
package cn.fennevel.jkstore.ui.personalcenter.authentication;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.network.request.UploadImgRequest;
import cn.fennevel.jkstore.network.request.UserCertificationRequest;
import cn.fennevel.jkstore.network.response.UploadImgResponse;

import java.io.File;
import java.util.ArrayList;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.okhttp.RequestType;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class AuthenticationPresenter extends BasePresenterImpl<AuthenticationContract.View> implements AuthenticationContract.Presenter, IJsonResultListener {
    /**
     * These ids must stay distinct so that onResultSuccess can dispatch each reply.
     */
    private final int UPLOAD_IMG = 100;
    private final int CERTIFICATION = 200;

    @Override
    public void userCertification(String userId, String userName, String userIDNumber, String userImage1, String userImage2) {
        mView.showLoading();
        UserCertificationRequest request = new UserCertificationRequest();
        request.userId = userId;
        request.userName = userName;
        request.userIDNumber = userIDNumber;
        request.userImage1 = userImage1;
        request.userImage2 = userImage2;
        request.setRequestSequenceId(CERTIFICATION);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void uploadImg(ArrayList<ImageFile> fileArrayList) {
        mView.showLoading();
        ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < fileArrayList.size(); i++) {
            // Only each ImageFile's local path is used, and the list order is kept as given.
            files.add(new File(fileArrayList.get(i).getImgPath()));
        }
        UploadImgRequest request = new UploadImgRequest();
        request.path = "cardimg";
        request.setRequestSequenceId(UPLOAD_IMG);
        request.setRequestType(RequestType.POST);
        request.setFiles(files);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // A reply can arrive after the view is detached; returning early avoids calling a null
        // view.
        if (mView == null) return;
        mView.dissmissLoading();
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        switch (response.getRequestSequenceId()) {
            case CERTIFICATION:
                mView.userCertificationSuccess();
                break;
            case UPLOAD_IMG:
                // The reply to UPLOAD_IMG is cast, so it must be an UploadImgResponse.
                mView.uploadImgSuccess((UploadImgResponse) response);
                break;
            default:
                break;
        }
    }
}
