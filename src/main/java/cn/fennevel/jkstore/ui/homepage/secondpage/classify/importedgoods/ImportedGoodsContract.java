/*
 * Declares the MVP pair for the imported-goods screen. The presenter issues three requests keyed
 * by a type string, and the view receives one typed success callback for each request.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.classify.importedgoods;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.CategoryImportResponse;
import cn.fennevel.jkstore.network.response.GetCategoryImgResponse;
import cn.fennevel.jkstore.network.response.GetImportPageResponse;

public class ImportedGoodsContract {

    interface Presenter extends BasePresenter<View>{
         void getFlashImg(String type);
         /**
          * The presenter copies importType, mum and des unchanged into the page request's fields
          * of the same names.
          */
         void getData(String type, String importType, String mum, String des);
         void getCategoryImport(String type);
    }

    interface View extends BaseView{
        void getFlashImgSuccess(GetCategoryImgResponse getcategoryImgResponse);
        void getDataSuccess(GetImportPageResponse getImportPageResponse);
        void getCategoryImportSuccess(CategoryImportResponse categoryImportResponse);
    }
}
