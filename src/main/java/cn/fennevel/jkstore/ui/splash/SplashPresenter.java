/*
 * Presenter for the splash screen, adding nothing to the base implementation.
 */
package cn.fennevel.jkstore.ui.splash;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class SplashPresenter extends BasePresenterImpl<SplashContract.View> implements SplashContract.Presenter {
}
