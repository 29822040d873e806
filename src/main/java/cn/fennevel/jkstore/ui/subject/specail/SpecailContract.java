/*
 * Declares the two sides of the project list screen: the presenter fetches a list for a project
 * type id, and the view receives the successful response.
 */
package cn.fennevel.jkstore.ui.subject.specail;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetProjectDataResponse;

public class SpecailContract {
    interface View extends BaseView {
        void getProjectListSuccess(GetProjectDataResponse response);
    }

    interface Presenter extends BasePresenter<View> {
        void getProjectList(String proiectTypeId);
    }
}
