/*
 * Pairs the appraise screen's view, which receives the loaded evaluate response, with its
 * presenter, which loads that response by user ID.
 */
package cn.fennevel.jkstore.ui.personalcenter.appraise;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetEvaluateResponse;

public class AppraiseContract {

    interface View extends BaseView {
        void getEvaluateSuccess(GetEvaluateResponse response);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 我买过的商品和我的评价
         */
        void getEvaluate(String userId);
    }
}
