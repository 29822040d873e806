/*
 * Pairs the store goods view and presenter: the presenter takes a store id, page number and sort
 * index as strings, and the view receives the parsed response.
 */
package cn.fennevel.jkstore.ui.storedetail.allgood;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.StoreAllGoodResponse;

public class AllGoodContract {
    interface View extends BaseView {
        void getAllGoodsSuccess(StoreAllGoodResponse response);
    }

    interface Presenter extends BasePresenter<View> {
        void getAllGoods(String storeId, String pageNo, String indexType);
    }
}
