/*
 * Runs the login sequence: a server login request, the IM login, saving the user record, and
 * submitting any locally stored shopping cart. Both HTTP requests report to this object as
 * IJsonResultListener, and the request sequence id tells their replies apart. The userInfo field
 * filled from the login reply is shared state, so submitShopCarBean relies on the LOGIN reply
 * having been handled first.
 */
package cn.fennevel.jkstore.ui.login;

import android.content.Context;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.imlib.NimLoginUtils;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.greendao.GreenDaoManager;
import cn.fennevel.jkstore.greendao.LocalShopCarStoreBeanDao;
import cn.fennevel.jkstore.greendao.LocalShopGoodBeanDao;
import cn.fennevel.jkstore.greendao.UserInfoDao;
import cn.fennevel.jkstore.network.domain.LocalShopCarStoreBean;
import cn.fennevel.jkstore.network.domain.UserInfo;
import cn.fennevel.jkstore.network.request.AddShopCarRequest;
import cn.fennevel.jkstore.network.request.LoginRequest;
import cn.fennevel.jkstore.network.response.LoginResponse;

import java.util.ArrayList;
import java.util.List;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.okhttp.RequestType;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter, IJsonResultListener {

    /**
     * Sequence ids tag each request and onResultSuccess switches on them. For example, a reply
     * tagged 200 is read as a LoginResponse, and one tagged 100 as the result of the cart upload.
     */
    private final int ADD_SHOP_CAR = 100;//提交本地购物车
    private final int LOGIN = 200;//登录

    private String userName;
    private String passWord;
    private UserInfo userInfo;

    @Override
    public void loginApp(String username, String pwd) {
        mView.showLoading();
        LoginRequest request = new LoginRequest();
        // userName is copied into the saved user record later.
        userName = username;
        passWord = pwd;
        request.username = username;
        request.password = pwd;
        request.setRequestSequenceId(LOGIN);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void loginIM(Context context, final UserInfo userInfo) {
        // Both callbacks go on to submitShopCarBean, so a failed IM login does not stop the record
        // being saved or the flow from finishing.
        NimLoginUtils.login(context, userInfo.getChatId(), userInfo.getChatPwd(), new NimLoginUtils.OnImLoginListener() {
            @Override
            public void onIMLoginSuccess() {
                submitShopCarBean();
            }

            @Override
            public void onImLoginError(String errorMsg) {
                submitShopCarBean();
            }
        });
    }


    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // Returns early when no view is attached. Otherwise it hides the loading indicator and
        // shows the server's message. A failure on either request ends the flow here, so
        // loginSuccess is not reached and the screen stays open.
        if (mView == null) return;
        mView.dissmissLoading();
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        switch (response.getRequestSequenceId()) {
            case LOGIN:
                LoginResponse loginResponse = (LoginResponse) response;
                // 存储用户信息
                UserInfoDao userInfoDao = GreenDaoManager.getInstance().getmDaoSession().getUserInfoDao();//先取，重置登录状态
                // The record is looked up under the fixed key "1". An existing record is reused
                // with its fields overwritten, and a missing one is replaced by a new object.
                userInfo = userInfoDao.load("1");
                if (userInfo == null) {
                    userInfo = new UserInfo();
                }
                userInfo.setLgoinStatus("0");
                userInfo.setUserBirthday(loginResponse.getUserBirthday());
                userInfo.setUserIcon(loginResponse.getUserIcon());
                userInfo.setUserNick(loginResponse.getUserName());
                userInfo.setUserID(loginResponse.getUserID());
                userInfo.setUserSex(loginResponse.getUserSex());
                userInfo.setUserMobile(loginResponse.getUserMobile());
                userInfo.setUserCertification(loginResponse.getUserCertification());
                userInfo.setUserToken(loginResponse.getToken());
                userInfo.setChatId(loginResponse.getChatId());
                userInfo.setChatPwd(loginResponse.getChatPwd());
                userInfo.setUsername(userName);
                // The password is cleared rather than stored. The record is only written to the
                // database later, in submitShopCarBean.
                userInfo.setPassword(null);
                // Control returns to the view, which calls loginIM with this record.
                mView.loginAppSuccess(userInfo);//成功先做聊天处理
                break;
            case ADD_SHOP_CAR:
                LocalShopCarStoreBeanDao localShopCarStoreBeanDao1 = GreenDaoManager.getInstance().getmDaoSession().getLocalShopCarStoreBeanDao();//存储购物车的dao
                // Both local cart tables are emptied only after the server accepted the upload, so
                // a failed upload leaves the local cart in place.
                localShopCarStoreBeanDao1.deleteAll();//购物车数据库全部删除
                LocalShopGoodBeanDao localShopGoodBeanDao = GreenDaoManager.getDaoSession().getLocalShopGoodBeanDao();//店铺中的商品的dao
                localShopGoodBeanDao.deleteAll();//删除本地所有数据
                loginSuccess();
                break;
        }
    }

    private void loginSuccess() {
        mView.loginSuccess();
    }

    /**
     * 本地购物车数据提交给服务器
     */
    public void submitShopCarBean() {
        UserInfoDao userInfoDao = GreenDaoManager.getInstance().getmDaoSession().getUserInfoDao();
        // Writes the record prepared when the LOGIN reply arrived, so the user is saved before
        // resetUser runs.
        userInfoDao.insertOrReplace(userInfo);
        StartApp.getApplication().resetUser();//初始化用户信息
        LocalShopCarStoreBeanDao localShopCarStoreBeanDao = GreenDaoManager.getInstance().getmDaoSession().getLocalShopCarStoreBeanDao();//存储购物车的dao
        List<LocalShopCarStoreBean> submitAddCar = localShopCarStoreBeanDao.loadAll();
        /**
         *提交接口参数固定位cartArr 对应的是本地数据库数据，是数据库构造模型，然后对应提交数组bean
         */
        if (submitAddCar != null && !submitAddCar.isEmpty()) {
            AddShopCarRequest addShopCarRequest = new AddShopCarRequest();
            addShopCarRequest.cartArr = (ArrayList) submitAddCar;
            addShopCarRequest.setRequestType(RequestType.POST);
            addShopCarRequest.setRequestSequenceId(ADD_SHOP_CAR);
            RequestBuilder builder = new RequestBuilder(mView);
            builder.setRequest(addShopCarRequest);
            builder.setNotAddSuffix(true);
            OkHttpManagement.getInstance().addRequest(builder, this);
        } else {
            loginSuccess();
        }


    }

}
