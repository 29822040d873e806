/*
 * Declares the contract between the goods screen and its presenter. Each Presenter request has one
 * View callback: sortGoodList answers through sortGoodListSuccess, screenGoodsData through
 * getScreenGoodSuccess, and screenGoodList through screenGoodListSuccess.
 */
package cn.fennevel.jkstore.ui.screengood;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetScreenGoodsResponse;
import cn.fennevel.jkstore.network.response.ScreenGoodResponse;

public class ScreenGoodContract {
    interface View extends BaseView {
        void sortGoodListSuccess(ScreenGoodResponse response);

        void getScreenGoodSuccess(GetScreenGoodsResponse response);

        void screenGoodListSuccess(ScreenGoodResponse response);
    }

    interface Presenter extends BasePresenter<View> {
        void sortGoodList(String categoryTypeId, String keywords, String price, String regionId, String sales, String sonCatId, String typeId);

        void screenGoodsData(String classifyTypeId,String catId,String keyWords);

        /**
         * Every argument is a String, so the page number is passed as text; the screen always
         * sends "1".
         */
        void screenGoodList(String categoryTypeId, String typeId, String sonCatId, String keywords, String maxPrice, String minPrice, String page, String regionId, String serveType);
    }
}
