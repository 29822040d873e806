/*
 * Declares what the verification screen and its presenter exchange: the presenter uploads image
 * files first, then submits the certification fields, and reports each success back to the view.
 */
package cn.fennevel.jkstore.ui.personalcenter.authentication;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.network.response.UploadImgResponse;

import java.util.ArrayList;

public class AuthenticationContract {
    interface View extends BaseView {
        void uploadImgSuccess(UploadImgResponse response);
        void userCertificationSuccess();
    }
    interface Presenter extends BasePresenter<View> {
        void uploadImg(ArrayList<ImageFile> fileArrayList);
        /**
         * The image arguments are the URLs returned by the upload step, not local paths.
         */
        void userCertification(String userId,
                               String userName,
                               String userIDNumber,
                               String userImage1,
                               String userImage2);
    }
}
