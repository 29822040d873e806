/*
 * Declares the promotions screen: the view receives the store's promotion list and each
 * promotion's goods, and the presenter sends those two requests.
 */
package cn.fennevel.jkstore.ui.storedetail.promotion;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.PromotionActiveResponse;
import cn.fennevel.jkstore.network.response.PromotionGoodResponse;

public class PromotionContract {
    interface View extends BaseView {
        void getPromotionActiveSuccess(PromotionActiveResponse response);
        void getActiveGoodSuccess(PromotionGoodResponse response);
    }

    interface Presenter extends BasePresenter<PromotionContract.View> {
        void getPromotionActive(String goodSupplierId);

        /**
         * The range and range-ext values come from the chosen promotion. The page number is passed
         * as a string.
         */
        void getActiveGood(String goodSupplierId, String actRange, String actRangeExt,String pageNo);
    }
}
