/*
 * Empty MVP view and presenter contracts for the about screen; they declare no calls.
 */
package cn.fennevel.jkstore.ui.personalcenter.setting.aboutus;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class AboutUsContract {


    interface View extends BaseView {

    }


    interface Presenter extends BasePresenter<View> {

    }
}
