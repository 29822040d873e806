/*
 * Declares the sign-in screen's MVP presenter and view types, which add nothing to their base
 * interfaces.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.everydaysignin;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class EveryDaySignInContract {

    interface Presenter extends BasePresenter<View>{

    }

    interface View extends BaseView{

    }
}
