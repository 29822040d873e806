/*
 * Declares the view and presenter interfaces for the store front page: the presenter loads front
 * data for a supplier id, and the view receives the parsed response.
 */
package cn.fennevel.jkstore.ui.storedetail.storehome;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.StoreFrontDataResponse;

public class StoreHomeContract {
    interface View extends BaseView {
        void getStoreFrontDataSuccess(StoreFrontDataResponse response);
    }

    interface Presenter extends BasePresenter<View> {
        void getStoreFrontData(String supplierId);
    }
}
