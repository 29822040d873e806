/*
 * Pairs the splash view and presenter interfaces, which add nothing to the base MVP types.
 */
package cn.fennevel.jkstore.ui.splash;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class SplashContract {
    interface View extends BaseView{
    }

    interface Presenter extends BasePresenter<SplashContract.View>{
    }
}
