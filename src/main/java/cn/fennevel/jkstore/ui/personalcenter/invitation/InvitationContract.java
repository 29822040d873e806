/*
 * Declares empty view and presenter interfaces for the invitation screen.
 */
package cn.fennevel.jkstore.ui.personalcenter.invitation;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class InvitationContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

    }
}
