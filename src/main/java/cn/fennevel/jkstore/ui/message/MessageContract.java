/*
 * Pairs the message screen's view, which receives the platform notice response, with a presenter
 * that requests it.
 */
package cn.fennevel.jkstore.ui.message;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetPlatFormResponse;

public class MessageContract {

    interface View extends BaseView {
        void getDataSuccess(GetPlatFormResponse model);

    }

    interface Presenter extends BasePresenter<View> {
        void getPlatFormData();

    }
}
