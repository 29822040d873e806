/*
 * Defines the settings screen's MVP pair: the presenter asks for the server version and the view
 * receives the parsed response through getServerVersionSuccess.
 */
package cn.fennevel.jkstore.ui.personalcenter.setting;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetServerVersionResponse;

public class SettingContract {
    @SuppressWarnings("all")
    interface View extends BaseView {
        void getServerVersionSuccess(GetServerVersionResponse response);
    }

    @SuppressWarnings("all")
    interface Presenter extends BasePresenter<View> {
        void getServerVersion();
    }
}
