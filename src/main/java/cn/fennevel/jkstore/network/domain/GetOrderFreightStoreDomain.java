/*
 * Groups the goods from one store for a freight request as a store id plus a list of
 * GetOrderFreightGoodDomain items. The getter hands out the stored list itself, so adding to it
 * changes this object.
 */
package cn.fennevel.jkstore.network.domain;

import java.util.ArrayList;

/**
 * 计算运费时提交的一个店铺(cartArr 的元素)
 */
public class GetOrderFreightStoreDomain {
    private String storeId;//店铺ID
    private ArrayList<GetOrderFreightGoodDomain> goodsArray;//店铺中要买的商品

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public ArrayList<GetOrderFreightGoodDomain> getGoodsArray() {
        return goodsArray;
    }

    public void setGoodsArray(ArrayList<GetOrderFreightGoodDomain> goodsArray) {
        this.goodsArray = goodsArray;
    }
}
