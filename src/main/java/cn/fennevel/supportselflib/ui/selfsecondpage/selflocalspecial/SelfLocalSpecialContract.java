/*
 * Declares the presenter and view interfaces for the local special-sale screen. Each of the three
 * Presenter requests returns void, and the View declares a success callback named after each
 * request to receive its response.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.selflocalspecial;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.supportselflib.network.response.SpsfGetCategoryImgResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetHotCityResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetLocalSpecialResponse;

/**
 * 自营-本地
 */

public class SelfLocalSpecialContract {
    interface Presenter extends BasePresenter<SelfLocalSpecialContract.View> {
        void getHotCity();
        /**
         * Every argument, including the paging values, is passed as a String.
         */
        void getData(String cate, String city, String sort, String page, String pageNum);
        void getFlashImg(String typeId);
    }

    interface View extends BaseView {
        void getHotCitySuccess(SpsfGetHotCityResponse spsfGetHotCityResponse);
        void getDataSuccess(SpsfGetLocalSpecialResponse spsfGetLocalSpecialResponse);
        void getFlashImgSuccess(SpsfGetCategoryImgResponse spsfGetTopImgResponse);
    }
}
