/*
 * Declares the empty view and presenter interfaces that tie LocalListActivity and
 * LocalListPresenter to the shared MVP base types.
 */
package cn.fennevel.jkstore.ui.localspecial.locallist;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class LocalListContract {
    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View>{

    }
}
