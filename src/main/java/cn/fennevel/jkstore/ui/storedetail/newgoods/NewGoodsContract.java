/*
 * Declares the two sides of the new-goods screen: a view that receives the fetched list and a
 * presenter that requests it for one store.
 */
package cn.fennevel.jkstore.ui.storedetail.newgoods;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetNewGoodsResponse;

public class NewGoodsContract {
    interface View extends BaseView {
        /**
         * Called by the presenter once the new-goods request succeeds, carrying the whole
         * response.
         */
        void getNewGoodsSuccess(GetNewGoodsResponse getNewGoodsResponse);
    }

    interface Presenter extends BasePresenter<NewGoodsContract.View> {
        /**
         * The store id is sent to the server as the supplier id.
         */
        void getNewGoods(String storeId);
    }
}
