/*
 * Declares the search screen's presenter and view interfaces, which add nothing to their MVP base
 * types.
 */
package cn.fennevel.supportselflib.ui.spsfsearch;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class SelfSearchContract {
    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

    }

}
