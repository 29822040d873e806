/*
 * Defines the two sides of the user-info screen: the view's callbacks for the fetched profile, the
 * upload result and a successful save, and the presenter's three requests. The activity passes the
 * login token for the parameters named userId.
 */
package cn.fennevel.jkstore.ui.personalcenter.userinfo;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.network.response.GetUserInfoResponse;
import cn.fennevel.jkstore.network.response.UploadImgResponse;

public class UserinfoContract {
  interface View extends BaseView{
    void modifyUserDataSuccess();
    void getUserInfoSuccess(GetUserInfoResponse response);
    void uploadImgSuccess(UploadImgResponse response);
  }

  interface Presenter extends BasePresenter<UserinfoContract.View>{
    void getUserInfo(String userId);
    void modifyUserData(String userId, String userIcon,String userName,String userSex,String userBirthday,String mobile);
    void uploadImg(ImageFile userIcon);
  }
}
