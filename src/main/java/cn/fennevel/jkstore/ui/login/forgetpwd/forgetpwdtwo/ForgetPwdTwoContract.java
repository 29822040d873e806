/*
 * Declares the empty presenter and view contracts for the second step of resetting a forgotten
 * password.
 */
package cn.fennevel.jkstore.ui.login.forgetpwd.forgetpwdtwo;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class ForgetPwdTwoContract {
    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
    }
}
