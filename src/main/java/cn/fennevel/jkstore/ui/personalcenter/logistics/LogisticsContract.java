/*
 * Pairs the tracking-details screen with its presenter. The view requests getLogisticsDetail by
 * carrier and tracking number, and receives the response through getLogisticsDetailSuccess.
 */
package cn.fennevel.jkstore.ui.personalcenter.logistics;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.LogisticsDetailResponse;

public class LogisticsContract {
    interface View extends BaseView {
        void getLogisticsDetailSuccess(LogisticsDetailResponse response);
    }
    interface Presenter extends BasePresenter<LogisticsContract.View> {
        void getLogisticsDetail(String com,String nu);
    }
}
