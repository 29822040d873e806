/*
 * Declares this screen's MVP pair: the view receives a flash-image response and a supplier-list
 * response, and the presenter offers the two calls that fetch them.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.specialrcommend;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetClassifyFlashImgResponse;
import cn.fennevel.jkstore.network.response.GetSupplierResponse;

public class SpecialRcommendContract {
    interface View extends BaseView {
        void getFlashImgSuccess(GetClassifyFlashImgResponse response);

        void getDataSuccess(GetSupplierResponse response);
    }

    interface Presenter extends BasePresenter<View> {
        void getFlashImg(String flag);

        void getData(String classifyId, String provinceName, String pageSize, String page);
    }
}
