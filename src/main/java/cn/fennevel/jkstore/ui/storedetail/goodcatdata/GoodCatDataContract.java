/*
 * Pairs the store category view and presenter: the presenter takes a supplier id and the view
 * receives the category response.
 */
package cn.fennevel.jkstore.ui.storedetail.goodcatdata;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetGoodCatResponse;

public class GoodCatDataContract {

    interface Presenter extends BasePresenter<View> {
        void getCatGood(String supplierId);
    }

    interface View extends BaseView {

        void getCatGoodSuccess(GetGoodCatResponse response);
    }

}
