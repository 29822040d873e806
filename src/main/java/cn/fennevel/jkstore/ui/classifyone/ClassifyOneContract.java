/*
 * Declares the presenter requests and view callbacks for the classification screen. The presenter
 * fetches labels by type id, regional categories by region id, category contents by type id, and
 * banner images by type, region or type id. The view receives each result as a response object.
 */
package cn.fennevel.jkstore.ui.classifyone;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetCateImgResponse;
import cn.fennevel.jkstore.network.response.GetClassLabelResponse;
import cn.fennevel.jkstore.network.response.GetClassifyResponse;
import cn.fennevel.jkstore.network.response.GetClassifyThreeLabelResponse;

public class ClassifyOneContract {
    interface Presenter extends BasePresenter<View> {
        void getCategoryLabel(String TypeId);

        void getData(String regionId);

        void getCategoryData(String TypeId);

        void getCateImg(String type, String regionId, String typeId);
    }

    interface View extends BaseView {
        void getDataSuccess(GetClassifyResponse response);

        void getCategorySuccess(GetClassLabelResponse response);

        void getCategoryDataSuccess(GetClassifyThreeLabelResponse response);

        void getCateImgSuccess(GetCateImgResponse response);
    }
}
