/*
 * Defines the discount screen's two sides: the view asks the presenter to fetch discount data, and
 * the presenter hands the response back through the view's success callback.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.todaydiscount;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.TodayDiscountDataResponse;

public class TodayDiscountContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * 获取折扣数据
         */
        void getDiscountData();
    }

    interface View extends BaseView {

        /**
         * 获取折扣数据成功
         * @param response
         */
        void getDiscountDataSuccess(TodayDiscountDataResponse response);
    }
}
