/*
 * Declares the two sides of the goods-detail screen: a presenter that loads one goods record by
 * id, and a view that receives the parsed response.
 */
package cn.fennevel.jkstore.ui.goodstore.goodinfo;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetGoodInfoResponse;

public class GoodInfoContract {
    interface View extends BaseView {
        void getGoodInfoSuccess(GetGoodInfoResponse response);
    }

    interface Presenter extends BasePresenter<GoodInfoContract.View> {
        void getGoodInfo(String goodsId);
    }
}
