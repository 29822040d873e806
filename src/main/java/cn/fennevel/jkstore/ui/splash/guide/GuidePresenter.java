/*
 * Presenter for the guide screen, adding nothing to the base implementation.
 */
package cn.fennevel.jkstore.ui.splash.guide;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class GuidePresenter extends BasePresenterImpl<GuideContract.View> implements GuideContract.Presenter {
}
