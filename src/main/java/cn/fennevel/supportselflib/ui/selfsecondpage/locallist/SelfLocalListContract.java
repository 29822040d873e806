/*
 * Empty MVP contract for the province list, with no members beyond the base interfaces.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.locallist;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class SelfLocalListContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
