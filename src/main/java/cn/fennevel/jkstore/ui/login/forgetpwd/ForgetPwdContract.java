/*
 * Declares the call that submits the new password and its view callback: on success, the
 * presenter's changePassword ends in the view's changePasswordSuccess.
 */
package cn.fennevel.jkstore.ui.login.forgetpwd;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class ForgetPwdContract {

    interface View extends BaseView {

        void changePasswordSuccess();
    }
    interface Presenter extends BasePresenter<View> {

        void changePassword(String userName, String password);
    }
}
