/*
 * MVP contract for the review detail screen: the presenter sends a follow-up for a review and the
 * view hears of success.
 */
package cn.fennevel.jkstore.ui.personalcenter.appraise.appraisedetail;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class AppraiseDetailContract {

    interface View extends BaseView {

        void appendEvaluateSuccess();

    }

    interface Presenter extends BasePresenter<View> {

        void appendEvaluate(String userId, String evaluateId, String append_content);

    }
}
