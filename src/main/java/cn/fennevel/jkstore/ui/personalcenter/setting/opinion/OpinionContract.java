/*
 * Declares the feedback screen's MVP calls. The presenter fetches types, uploads pictures and
 * submits feedback, and the view receives one success callback for each presenter request.
 */
package cn.fennevel.jkstore.ui.personalcenter.setting.opinion;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.network.response.FeedbackStateResponse;
import cn.fennevel.jkstore.network.response.UploadImgResponse;

import java.util.ArrayList;

/**
 * Description ：意见反馈
 */
public class OpinionContract {


    interface View extends BaseView {
        public void feedbackSuccess();
        public void getFeedbackState(FeedbackStateResponse feedbackStateResponse);

        public void upLoadImgSuccess(UploadImgResponse uploadImgResponse);
    }


    interface Presenter extends BasePresenter<View> {
        /**
         * userId receives the login token from the activity, and feedbackImageArray is a
         * comma-joined list of uploaded picture URLs.
         */
        public void feedback(String userId,int feedbackState,String mobile,String feedbackContent,String feedbackImageArray);


        public void getFeedbackState();


        public void uploadImg(ArrayList<ImageFile> opinionPics );
    }
}
