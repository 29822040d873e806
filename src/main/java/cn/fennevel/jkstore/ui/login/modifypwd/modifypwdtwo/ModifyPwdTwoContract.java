/*
 * Declares the empty view and presenter contracts for the second password-change step, which the
 * fragment and presenter below implement.
 */
package cn.fennevel.jkstore.ui.login.modifypwd.modifypwdtwo;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class ModifyPwdTwoContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

    }
}
