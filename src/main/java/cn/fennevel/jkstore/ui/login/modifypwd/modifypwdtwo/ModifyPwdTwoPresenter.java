/*
 * Presenter for the second password-change step; it adds nothing to the base presenter
 * implementation.
 */
package cn.fennevel.jkstore.ui.login.modifypwd.modifypwdtwo;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class ModifyPwdTwoPresenter extends BasePresenterImpl<ModifyPwdTwoContract.View>
        implements ModifyPwdTwoContract.Presenter {

}
