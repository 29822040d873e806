/*
 * Contract for the password change screen: the presenter sends a phone number and a new password,
 * and the view is told on success.
 */
package cn.fennevel.jkstore.ui.login.modifypwd;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class ModifyPwdContract {
    interface Presenter extends BasePresenter<View> {
        void changePassword(String userName, String pwd);
    }

    interface View extends BaseView {
        void changePasswordSuccess();
    }
}
