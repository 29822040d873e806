/*
 * Pairs the notice list screen with its presenter: the presenter offers one call to start loading,
 * and the view receives the loaded GetPlatFormResponse.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.platformnotice;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetPlatFormResponse;

public class PlatFormNoticeContract {
    interface View extends BaseView{
        void getDataSuccess(GetPlatFormResponse response);
    }
    interface Presenter extends BasePresenter<View>{
        void getPlatFormData();
    }
}
