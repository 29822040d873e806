/*
 * Pairs the today-discount View, which receives one SpsfGetImportPageResponse page, with a
 * Presenter that requests a page by type, page number and sort order.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.selftodaydiscount;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.supportselflib.network.response.SpsfGetImportPageResponse;

/**
 * 自营今日特惠：分页取特惠商品
 */
public class SelfTodayDiscountContract {
    interface View extends BaseView {
        void getDataSuccess(SpsfGetImportPageResponse response);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * mum 为页码，des 为排序（desc/asc）
         */
        void getData(String type, String mum, String des);
    }
}
