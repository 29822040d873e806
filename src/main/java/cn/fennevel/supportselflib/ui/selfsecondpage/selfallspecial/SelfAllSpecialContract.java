/*
 * Declares a presenter and view pair. The presenter takes every request parameter as a String,
 * including the page number, and the view receives typed response objects through its success
 * callbacks. Both interfaces are package-private, so only code in this package can implement them.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.selfallspecial;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.supportselflib.network.response.SpsfGetCategoryImgResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetHotCityResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetLocalSpecialResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetSelfClassifyResponse;

public class SelfAllSpecialContract {

    interface Presenter extends BasePresenter<View> {
        //获取闪购图片展示
        void getFlashImg(String shopType);
        //获取自营信息
        void getSelfClassify(String parentId,String level);
        //获取自营二级全部特卖数据
        void getData(String categoryId,String shopMerchantId, String category, String sort, String page);
        //获取自营城市信息
        void getHotCity();
    }

    interface View extends BaseView {
        //获取自营广告轮播、广告类目信息成功
        void getFlashImgSuccess(SpsfGetCategoryImgResponse spsfGetCategoryImgResponse);
        //获取自营二级数据成功
        void getDataSuccess(SpsfGetLocalSpecialResponse spsfGetLocalSpecialResponse);

        void getSelfClassifySuccess(SpsfGetSelfClassifyResponse spsfGetSelfClassifyResponse);

        //获取城市信息成功
        void getHotCitySuccess(SpsfGetHotCityResponse spsfGetHotCityResponse);
    }

}
