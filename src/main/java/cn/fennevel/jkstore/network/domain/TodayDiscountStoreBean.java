package cn.fennevel.jkstore.network.domain;

import java.util.ArrayList;

/**
 * 今日特价的店铺
 */
public class TodayDiscountStoreBean {
    private String storeId;//店铺ID
    private ArrayList<TodayDiscountStoreGoodBean> storeGoodsArray;//店铺的特价商品
    private String storeName;//店铺名称
    private String storeLogo;//店铺logo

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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }
}
