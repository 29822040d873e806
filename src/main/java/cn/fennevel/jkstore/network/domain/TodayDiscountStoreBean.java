package cn.fennevel.jkstore.network.domain;

import java.util.ArrayList;

/**
 * 今日特价的店铺
 */
public class TodayDiscountStoreBean {
    private String storeId;//店铺ID
    private ArrayList<TodayDiscountStoreGoodBean> storeGoodsArray;//店铺的特价商品

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public ArrayList<TodayDiscountStoreGoodBean> getStoreGoodsArray() {
        return storeGoodsArray;
    }

    public void setStoreGoodsArray(ArrayList<TodayDiscountStoreGoodBean> storeGoodsArray) {
        this.storeGoodsArray = storeGoodsArray;
    }
}
