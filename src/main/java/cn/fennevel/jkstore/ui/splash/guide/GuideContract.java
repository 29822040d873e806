/*
 * Pairs the guide view and presenter interfaces, which add nothing to the base MVP types.
 */
package cn.fennevel.jkstore.ui.splash.guide;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class GuideContract {
    interface View extends BaseView{
    }

    interface Presenter extends BasePresenter<GuideContract.View>{
    }
}
