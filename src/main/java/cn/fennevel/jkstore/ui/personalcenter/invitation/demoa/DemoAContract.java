/*
 * Declares empty View and Presenter interfaces that only bind the demo share screen to the base
 * MVP types.
 */
package cn.fennevel.jkstore.ui.personalcenter.invitation.demoa;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class DemoAContract {
    interface View extends BaseView{
    }
    interface Presenter extends BasePresenter<DemoAContract.View>{
    }
}
