/*
 * Ties the store search screen to its presenter: the view receives a SearchSupplierResponse, and
 * the presenter fetches one page from a keyword and page text.
 */
package cn.fennevel.jkstore.ui.search.searchstore;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.SearchSupplierResponse;

/**
 * 搜索供应商列表
 */

public class SearchstoreContract {

    interface View extends BaseView {

        void getStoreListSuccess(SearchSupplierResponse response);
    }

    interface Presenter extends BasePresenter<View> {
        void getStoreList(String key, String page);
    }
}
