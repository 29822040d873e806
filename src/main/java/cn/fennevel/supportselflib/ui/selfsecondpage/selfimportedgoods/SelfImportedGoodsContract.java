/*
 * Declares the two sides of the imported-goods page. The presenter takes requests for banner
 * images, a paged goods list and a category list. The view gets each parsed response back through
 * its own success callback.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.selfimportedgoods;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.supportselflib.network.response.SpsfGetCategoryImgResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetLocalSpecialResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetSelfClassifyResponse;

public class SelfImportedGoodsContract {
    interface View extends BaseView {
        void getFlashImgSuccess(SpsfGetCategoryImgResponse spsfGetCategoryImgResponse);

        void getDataSuccess(SpsfGetLocalSpecialResponse response);

        void getSelfClassifySuccess(SpsfGetSelfClassifyResponse spsfGetSelfClassifyResponse);
    }

    interface Presenter extends BasePresenter<SelfImportedGoodsContract.View> {
        void getFlashImg(String type);

        /**
         * The fragment sends its page number as mum and a sort order as des; both go into the
         * goods-list request unchanged.
         */
        void getData(String provinceCode, String catId, String type, String mum, String des);

        void getSelfClassify(String type, String regionId);
    }
}
