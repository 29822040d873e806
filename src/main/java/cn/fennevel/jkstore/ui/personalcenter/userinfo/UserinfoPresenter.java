/*
 * Sends the three user-info requests through the shared OkHttpManagement queue and routes each
 * answer back to the view. Each request carries a sequence id, and onResultSuccess switches on
 * that id to cast the common response to its matching type, so the ids must stay distinct. Every
 * request shows loading first, and both result callbacks hide it. modifyUserData copies its
 * arguments into public fields because the success handler needs them later to update the cached
 * UserInfo record. A second call before the first one answers overwrites those fields.
 */
package cn.fennevel.jkstore.ui.personalcenter.userinfo;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.greendao.GreenDaoManager;
import cn.fennevel.jkstore.greendao.UserInfoDao;
import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.network.domain.UserInfo;
import cn.fennevel.jkstore.network.request.GetUserInfoRequest;
import cn.fennevel.jkstore.network.request.ModifyUserDataRequest;
import cn.fennevel.jkstore.network.request.UploadImgRequest;
import cn.fennevel.jkstore.network.response.GetUserInfoResponse;
import cn.fennevel.jkstore.network.response.UploadImgResponse;

import java.io.File;
import java.util.ArrayList;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.okhttp.RequestType;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class UserinfoPresenter extends BasePresenterImpl<UserinfoContract.View> implements UserinfoContract.Presenter, IJsonResultListener {
    /**
     * The three ids are compared in onResultSuccess to pick the handler and the response cast.
     */
    public static final int GETUSERINFO = 1;
    private static final int MODIFYUSERDATA = 2;
    private static final int UPLOAD_IMG = 3;
    public String userId, userIcon, userName, userSex, userBirthday, mobile;

    @Override
    public void uploadImg(ImageFile userIcon) {
        mView.showLoading();
        UploadImgRequest request = new UploadImgRequest();
        request.path = "headimg";
        ArrayList<File> fileList = new ArrayList<>();
        // Only the local path of the ImageFile is used, sent as a one-element file list.
        fileList.add(new File(userIcon.getImgPath()));
        request.setFiles(fileList);
        request.setRequestSequenceId(UPLOAD_IMG);
        request.setRequestType(RequestType.POST);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void getUserInfo(String userId) {
        mView.showLoading();
        GetUserInfoRequest request = new GetUserInfoRequest();
        // The activity supplies the login token for this value.
        request.userId = userId;
        request.setRequestSequenceId(GETUSERINFO);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void modifyUserData(String userId, String userIcon, String userName, String userSex, String userBirthday, String mobile) {
        mView.showLoading();
        ModifyUserDataRequest request = new ModifyUserDataRequest();
        // These copies are read in onResultSuccess after the server confirms the change, because
        // the callback receives only the common response.
        this.userId = userId;
        this.userIcon = userIcon;
        this.userName = userName;
        this.userSex = userSex;
        this.userBirthday = userBirthday;
        this.mobile = mobile;
        request.userId = userId;
        request.userIcon = userIcon;
        request.userName = userName;
        request.userSex = userSex;
        request.userBirthday = userBirthday;
        request.mobile = mobile;
        request.setRequestSequenceId(MODIFYUSERDATA);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder,this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse javaCommonResponse) {
        // Results that arrive while mView is null are dropped, including the loading dismissal.
        if (mView == null) return;
        mView.showErrMsg(javaCommonResponse.getErrMsg());
        mView.dissmissLoading();
    }

    @Override
    public void onResultSuccess(JavaCommonResponse javaCommonResponse) {
        if (mView == null) return;
        // Loading is hidden before dispatch, so the modifyUserData call that uploadImgSuccess
        // makes shows it again.
        mView.dissmissLoading();
        switch (javaCommonResponse.getRequestSequenceId()){
            case MODIFYUSERDATA:

                // keep the locally cached user record in sync with the saved data
                UserInfoDao dao = GreenDaoManager.getInstance().getmDaoSession().getUserInfoDao();
                // Expects an existing cached record under key "1". Icon, nickname, sex and
                // birthday are copied onto it, and mobile is not.
                UserInfo userInfo = dao.load("1");
                userInfo.setUserIcon(userIcon);
                userInfo.setUserNick(userName);
                userInfo.setUserSex(userSex);
                userInfo.setUserBirthday(userBirthday);
                // insertOrReplace writes the updated record back under the same key.
                dao.insertOrReplace(userInfo);

                mView.modifyUserDataSuccess();
                break;
            case GETUSERINFO:
                    // The cast is valid only because GETUSERINFO is set solely on
                    // GetUserInfoRequest.
                    mView.getUserInfoSuccess((GetUserInfoResponse) javaCommonResponse);
                break;
            case UPLOAD_IMG:
                // As with the profile case, UPLOAD_IMG is set only by uploadImg, so this response
                // is an UploadImgResponse.
                mView.uploadImgSuccess((UploadImgResponse) javaCommonResponse);
                break;
            default:
                break;
        }

    }
}
