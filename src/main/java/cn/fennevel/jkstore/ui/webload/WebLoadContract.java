/*
 * Groups the empty view and presenter interfaces that tie this screen to the MVP base classes.
 */
package cn.fennevel.jkstore.ui.webload;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class WebLoadContract {

    interface Presenter extends BasePresenter<WebLoadContract.View> {

    }

    interface View extends BaseView {
    }


}
