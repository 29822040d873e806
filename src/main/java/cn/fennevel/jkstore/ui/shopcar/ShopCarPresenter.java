/*
 * Provides a presenter for the shopping-cart contract whose four operations have empty bodies, so
 * calling them produces no request and no view callback; ShopCarPresenterInter and
 * ShopCarPresenterLocal extend it and override each operation.
 */
package cn.fennevel.jkstore.ui.shopcar;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.domain.ShopCarGoodBean;
import cn.fennevel.jkstore.network.domain.ShopCarStoreBean;

import java.util.ArrayList;

public class ShopCarPresenter extends BasePresenterImpl<ShopCarContract.View> implements ShopCarContract.Presenter {

    @Override
    public void getShopCar(String userId) {

    }

    @Override
    public void addGoodCount(String goodsId, String goodsNum, String resId, String goodsAttr) {

    }

    @Override
    public void subGoodCount(String goodsId, String goodsNum, String resId, String goodsAttr) {

    }

    @Override
    public void deleteGood(ArrayList<ShopCarGoodBean> goodsId, ArrayList<ShopCarStoreBean> storeArray) {

    }
}
