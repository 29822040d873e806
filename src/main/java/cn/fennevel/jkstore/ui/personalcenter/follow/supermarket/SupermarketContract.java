/*
 * Declares the empty view and presenter interfaces that the supermarket follow fragment and its
 * presenter implement.
 */
package cn.fennevel.jkstore.ui.personalcenter.follow.supermarket;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class SupermarketContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

    }
}
