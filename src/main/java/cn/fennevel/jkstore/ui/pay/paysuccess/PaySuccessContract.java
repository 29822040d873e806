/*
 * Pairs the result screen with its presenter: the presenter requests recommendations with a user
 * token, and the view receives the response.
 */
package cn.fennevel.jkstore.ui.pay.paysuccess;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.EveryoneLookedResponse;

public class PaySuccessContract {



    interface View extends BaseView {

        void everyoneLookedSuccess(EveryoneLookedResponse response);
    }

    interface Presenter extends BasePresenter<View> {
        void everyoneLooked(String token);
    }
}
