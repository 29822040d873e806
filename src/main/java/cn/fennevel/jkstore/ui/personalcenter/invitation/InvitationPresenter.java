/*
 * Presenter for the invitation screen that adds nothing beyond BasePresenterImpl.
 */
package cn.fennevel.jkstore.ui.personalcenter.invitation;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class InvitationPresenter extends BasePresenterImpl<InvitationContract.View> implements InvitationContract.Presenter {

}
