/*
 * Declares the view and presenter interfaces for the store info page: the presenter loads store
 * details for a supplier id, and the view receives the response.
 */
package cn.fennevel.jkstore.ui.storedetail.storeinfo;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetStoreInfoResponse;

public class StoreInfoContract {
    interface View extends BaseView {
        void getStoreInfoSuccess(GetStoreInfoResponse response);
    }

    interface Presenter extends BasePresenter<View> {
        void getStoreInfo(String supplierId);
    }
}
