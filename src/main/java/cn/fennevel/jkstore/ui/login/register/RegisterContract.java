/*
 * Contract between the registration screen and its presenter: the presenter sends the code and
 * registration requests, and the view gets one success callback for each request.
 */
package cn.fennevel.jkstore.ui.login.register;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class RegisterContract {
    interface View extends BaseView {
        void getCodeSuccess();

        void registerSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void getCode(String phone);

        void register(String phone, String password, String getVerification);
    }
}
