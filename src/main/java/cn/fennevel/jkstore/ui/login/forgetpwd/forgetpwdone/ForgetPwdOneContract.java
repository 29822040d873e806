/*
 * Declares the first reset step's two requests: getCode asks for a code for a mobile number, and
 * forgetPassword submits the number with the code. Each request has a matching success callback on
 * the view.
 */
package cn.fennevel.jkstore.ui.login.forgetpwd.forgetpwdone;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class ForgetPwdOneContract {

    interface View extends BaseView {

        void getCodeSuccess();

        void forgetPasswordSuccess();
    }
    interface Presenter extends BasePresenter<View> {

        void getCode(String mobile);

        void forgetPassword(String mobile, String code);
    }
}
