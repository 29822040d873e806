/*
 * Declares the empty presenter and view contracts that connect the subject tab's fragment to its
 * presenter.
 */
package cn.fennevel.jkstore.ui.subject;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class SubjectContract {

    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView{
    }
}
