/*
 * Security-screen presenter with no members of its own; all its behaviour comes from the base
 * class.
 */
package cn.fennevel.jkstore.ui.personalcenter.security;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class SecurityPresenter extends BasePresenterImpl<SecurityContract.View> implements SecurityContract.Presenter{
}
