/*
 * Pairs the home page's presenter and view: the presenter offers two requests, one for the goods
 * sections and one for the header, and the view receives each matching response through its own
 * callback.
 */
package cn.fennevel.supportselflib.ui.selfhome;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.supportselflib.network.response.SpsfGetSelfHomeItemResponse;
import cn.fennevel.supportselflib.network.response.SpsfSelfHomeHeadResonse;

public class SelfHomeContract {

    interface Presenter extends BasePresenter<View>{

        void getSelfHomeItemRequest();
        void getSelfHomeHeadRequest();
    }

    interface View extends BaseView{
        void getSelfHomeItemResponse(SpsfGetSelfHomeItemResponse response);
        void getSelfHomeHeadResponse(SpsfSelfHomeHeadResonse response);
    }

}
