/*
 * Pairs the notice detail screen with its presenter: the presenter takes an article id to load,
 * and the view receives the resulting GetNoticeDetailResponse.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.platformnotice.noticedetail;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetNoticeDetailResponse;

public class NoticeDetailContract {
    interface Presenter extends BasePresenter<View> {
        void getNoticeDetailRequest(String articleId);
    }

    interface View extends BaseView {
        void getNoticeDetailSuccess(GetNoticeDetailResponse response);
    }
}
