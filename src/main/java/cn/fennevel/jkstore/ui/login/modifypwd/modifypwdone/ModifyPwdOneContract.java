/*
 * Contract for the first password change step: the presenter requests an SMS code and checks the
 * old password together with that code, and the view gets a success callback for each.
 */
package cn.fennevel.jkstore.ui.login.modifypwd.modifypwdone;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class ModifyPwdOneContract {
    interface Presenter extends BasePresenter<View> {

        void getCode(String phoneNumber);

        void confirePassword(String phoneNumber, String passWord, String verification);
    }

    interface View extends BaseView {


        void getCodeSuccess();

        void confirePasswordSuccess();
    }
}
