/*
 * Pairs the personal-center screen with its presenter: the presenter takes a token and fetches
 * personal info, and the view receives the parsed response on success.
 */
package cn.fennevel.jkstore.ui.personalcenter;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetPersonalInfoResponse;

public class PersonalCenterContract {
    interface Presenter extends BasePresenter<View> {
        void getPersonalInfo(String stringToken);
    }

    interface View extends BaseView {
        void getPersonalInfoSuccess(GetPersonalInfoResponse response);
    }
}
