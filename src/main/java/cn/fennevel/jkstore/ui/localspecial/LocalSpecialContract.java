/*
 * Pairs each local-specials presenter request with the view callback that receives its result:
 * getFlashImg with getFlashImgSuccess, getData with getDataSuccess and getHotCity with
 * getHotCitySuccess.
 */
package cn.fennevel.jkstore.ui.localspecial;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetCategoryImgResponse;
import cn.fennevel.jkstore.network.response.GetHotCityResponse;
import cn.fennevel.jkstore.network.response.GetLocalSpecialResponse;

public class LocalSpecialContract {


    interface Presenter extends BasePresenter<View> {
        void getFlashImg(String type);
        /**
         * The activity passes the page number as a string in mum and its sort value in des.
         */
        void getData(String provinceCode, String mum, String des);
        void getHotCity();

    }

    interface View extends BaseView {

        void getFlashImgSuccess(GetCategoryImgResponse response);
        void getDataSuccess(GetLocalSpecialResponse response);
        void getHotCitySuccess(GetHotCityResponse response);

    }
}
