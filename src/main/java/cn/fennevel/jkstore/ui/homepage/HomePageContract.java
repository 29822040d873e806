/*
 * Declares the home page's two sides. The presenter loads the home page data and the active state,
 * and the view receives each parsed response through its own success callback.
 */
package cn.fennevel.jkstore.ui.homepage;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetHomePageTwoResponse;
import cn.fennevel.jkstore.network.response.GetIsActiveResponse;

public class HomePageContract {
    interface View extends BaseView {
        void getHomePageDataSuccess(GetHomePageTwoResponse getHomePageDataResponse);

        void getIsActiveSuccess(GetIsActiveResponse getIsActiveResponse);
    }

    interface Presenter extends BasePresenter<HomePageContract.View> {
        void getHomePageData();

        void getIsActive();
    }
}
