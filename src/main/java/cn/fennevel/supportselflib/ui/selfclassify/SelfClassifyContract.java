/*
 * Declares the contract between the classify screen and its presenter. The presenter loads the
 * labels for a category type and the content for a type id, and reports each result through the
 * matching View success callback.
 */
package cn.fennevel.supportselflib.ui.selfclassify;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.supportselflib.network.response.SpsfGetClassifyContentResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetClassifyLabelResponse;

public class SelfClassifyContract {
    interface View extends BaseView{

        void getClassifyLabelSuccess(SpsfGetClassifyLabelResponse response);
        void getClassifyContentSuccess(SpsfGetClassifyContentResponse response);

    }

    interface Presenter extends BasePresenter<View>{
        void getClassifyLabel(String categoryType);
        void getClassifyContent(String typeId, String category_type);

    }
}
