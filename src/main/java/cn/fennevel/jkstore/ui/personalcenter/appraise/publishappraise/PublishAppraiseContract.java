/*
 * Declares the publish-review screen's calls. uploadImg sends the chosen images and answers
 * through uploadSuccess. pullAppraise posts the review, with every field, the image string
 * included, passed as a String, and answers through pullAppraiseSuccess.
 */
package cn.fennevel.jkstore.ui.personalcenter.appraise.publishappraise;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.network.response.UploadImgResponse;

import java.util.ArrayList;

public class PublishAppraiseContract {

    interface View extends BaseView {
        /**
         * 评价发表成功
         */
        void pullAppraiseSuccess();

        /**
         * 晒图上传成功，返回的地址与上传的图片按顺序对应
         */
        void uploadSuccess(UploadImgResponse response);
    }

    interface Presenter extends BasePresenter<View> {
        void pullAppraise(String userId, String orderId, String evaluateNumber, String evaluateContent, String evaluateImage,
                          String isAnonymous, String logisticsService, String serviceAttitude, String goodsId, String recId);

        void uploadImg(ArrayList<ImageFile> list);
    }
}
