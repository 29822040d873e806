/*
 * Empty presenter for the second forgotten-password step; all checking happens in its fragment.
 */
package cn.fennevel.jkstore.ui.login.forgetpwd.forgetpwdtwo;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class ForgetPwdTwoPresenter extends BasePresenterImpl<ForgetPwdTwoContract.View> implements ForgetPwdTwoContract.Presenter {


}
