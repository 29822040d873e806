/*
 * Pairs the footprint screen with its presenter: getFootMark starts a load, and the view receives
 * the parsed GetFootMarkResponse through getFootMarkSuccess.
 */
package cn.fennevel.jkstore.ui.personalcenter.footprint;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetFootMarkResponse;

public class FootprintContract {
    interface View extends BaseView {
        void getFootMarkSuccess(GetFootMarkResponse response);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The footprint activity passes the login token as this argument.
         */
        void getFootMark(String userId);
    }
}
