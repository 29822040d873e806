/*
 * Pairs the review screen's view callback with the presenter's fetch call; type is the filter code
 * of the chosen label.
 */
package cn.fennevel.jkstore.ui.goodstore.gooddetail.moreappraise;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetAllGoodEvaluateResponse;

public class MoreAppraiseContract {
    interface View extends BaseView {

        void getAllEvaluateSuccess(GetAllGoodEvaluateResponse getAllGoodEvaluateResponse);
    }

    interface Presenter extends BasePresenter<View> {

        void getAllEvaluate(String goodId, String type);
    }
}
