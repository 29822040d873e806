/*
 * Declares the contract between the followed-shops screen and its presenter: the presenter loads
 * shops for a user ID, and the view receives the response.
 */
package cn.fennevel.jkstore.ui.personalcenter.follow;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.ConcernShopResponse;

public class FollowContract {

    interface Presenter extends BasePresenter<View> {
        void concernShop(String userId);
    }

    interface View extends BaseView {
        void concernShopSuccess(ConcernShopResponse data);
    }
}
