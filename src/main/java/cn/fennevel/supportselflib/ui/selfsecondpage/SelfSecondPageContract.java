/*
 * Empty MVP contract for the second page; its view and presenter add nothing to the base
 * interfaces.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class SelfSecondPageContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

    }
}
