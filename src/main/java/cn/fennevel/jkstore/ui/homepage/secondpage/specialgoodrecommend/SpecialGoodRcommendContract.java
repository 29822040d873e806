/*
 * Pairs a view interface and a presenter interface for a screen that loads a banner image list and
 * a filtered supplier goods list. The presenter takes the request parameters, and the view
 * receives each parsed response.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.specialgoodrecommend;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetClassifyFlashImgResponse;
import cn.fennevel.jkstore.network.response.GetSupplierGoodResponse;

public class SpecialGoodRcommendContract {
    interface View extends BaseView {
        void getFlashImgSuccess(GetClassifyFlashImgResponse response);

        void getDataSuccess(GetSupplierGoodResponse response);
    }

    interface Presenter extends BasePresenter<View> {
        void getFlashImg(String type);

        void getData(String type, String province, String mum, String des);
    }
}
