/*
 * Declares both sides of the login screen. The view receives the user record and then the final
 * success, and the presenter performs the server login and then the IM login.
 */
package cn.fennevel.jkstore.ui.login;

import android.content.Context;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.domain.UserInfo;

public class LoginContract {


    public interface View extends BaseView {
        void loginAppSuccess(UserInfo userInfo);

        //登录成功
        void loginSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void loginApp(String username, String pwd);

        void loginIM(Context context, UserInfo userInfo);
    }
}
