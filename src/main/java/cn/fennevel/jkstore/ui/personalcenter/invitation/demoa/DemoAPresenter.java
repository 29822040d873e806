/*
 * Presenter for the demo share screen; it adds nothing to the base implementation.
 */
package cn.fennevel.jkstore.ui.personalcenter.invitation.demoa;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class DemoAPresenter extends BasePresenterImpl<DemoAContract.View> implements DemoAContract.Presenter {
}
