/*
 * Declares the view and presenter pair for the popular recommendation screen: the presenter is
 * asked to fetch the data, and the view receives a successful response through its callback.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.popularreommend;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetPopularRecommendDataResponse;

/**
 * 功    能：人气推荐的p和v接口
 */
public class PopularRecomContract {

    interface View extends BaseView {

        void getPopularDataSuccess(GetPopularRecommendDataResponse response);

    }

    interface Presenter extends BasePresenter<View> {
        void getPopularData();
    }
}
