/*
 * Pairs the security screen's view and presenter interfaces; neither adds members to its MVP base.
 */
package cn.fennevel.jkstore.ui.personalcenter.security;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class SecurityContract {
    @SuppressWarnings("all")
    interface View extends BaseView {

    }

    @SuppressWarnings("all")
    interface Presenter extends BasePresenter<View> {

    }
}
