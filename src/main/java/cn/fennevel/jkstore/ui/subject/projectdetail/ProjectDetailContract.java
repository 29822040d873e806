/*
 * Defines the presenter calls the project detail screen makes: load the detail, add a favorite and
 * cancel one. It also defines the success callbacks the presenter makes back to the view. The
 * userId parameters receive StartApp.getToken() from the activity.
 */
package cn.fennevel.jkstore.ui.subject.projectdetail;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetProjectDetailResponse;

public class ProjectDetailContract {

    interface Presenter extends BasePresenter<View> {
        void getProjectDetail(String projectId, String userId);
        void collectProjectDetail(String articleId, String userId);
        void cancelCollectProjectDetail(String articleId, String userId);
    }

    interface View extends BaseView{
        void getProjectDetailSuccess(GetProjectDetailResponse response);

        void collectSuccess();

        void cancelCollectSuccess();
    }
}
