package cn.fennevel.jkstore.ui.shopcar;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.domain.ShopCarGoodBean;
import cn.fennevel.jkstore.network.domain.ShopCarStoreBean;
import cn.fennevel.jkstore.network.response.GetShopCarResponse;

import java.util.ArrayList;

/**
 * Groups the view and presenter interfaces of the shopping-cart screen.
 */
public class ShopCarContract {

    /**
     * Callbacks the presenter uses to report finished cart operations to the screen.
     */
    interface View extends BaseView {

        /**
         * 获取购物车商品信息成功
         */
        void getShopCarSuccess(GetShopCarResponse response);


        /**
         * 商品数量加一成功
         */
        void addGoodCountSuccess();

        /**
         * 商品数量减一成功
         */
        void subGoodCountSuccess();

        /**
         * 删除商品成功
         */
        void deleteGoodSuccess();
    }

    /**
     * Cart actions the screen asks for; each result comes back through the matching View callback.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 请求购物车商品信息
         *
         * @param userId 用户id
         */
        void getShopCar(String userId);


        /**
         * 商品数量加一
         *
         * @param goodsId  商品id
         * @param goodsNum 商品数量
         * @param resId    商品recId
         */
        void addGoodCount(String goodsId, String goodsNum, String resId, String goodsAttr);

        /**
         * 商品数量减一
         *
         * @param goodsId  商品id
         * @param goodsNum 商品数量
         * @param resId    商品recId
         */
        void subGoodCount(String goodsId, String goodsNum, String resId, String goodsAttr);

        /**
         * 删除购物车内的商品
         */
        void deleteGood(ArrayList<ShopCarGoodBean> goodsId,ArrayList<ShopCarStoreBean> storeArray);

    }
}
