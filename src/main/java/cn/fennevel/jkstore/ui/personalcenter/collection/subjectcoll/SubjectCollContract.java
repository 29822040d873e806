/*
 * Declares the empty view and presenter interfaces that link the collected-subject list fragment
 * to its presenter.
 */
package cn.fennevel.jkstore.ui.personalcenter.collection.subjectcoll;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class SubjectCollContract {
    interface View extends BaseView {
        
    }
    
    interface Presenter extends BasePresenter<View> {
        
    }
}
