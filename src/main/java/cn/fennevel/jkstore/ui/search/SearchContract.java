/*
 * Empty MVP contract that pairs SearchPresenter with SearchActivity's view type; it adds nothing
 * to the base interfaces.
 */
package cn.fennevel.jkstore.ui.search;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class SearchContract {

    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
    }
}
