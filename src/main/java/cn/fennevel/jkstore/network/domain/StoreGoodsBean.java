/*
 * Generic store row: store ID, name, logo and a list of goods whose element type G is fixed by
 * subclasses, such as PopularRecommendBean for PopularStoreBean and TodayDiscountStoreGoodBean for
 * TodayDiscountStoreBean. It is Serializable, but the goods list serializes only if G does.
 */
package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 带一排商品的店铺(人气推荐的有好店、今日特价的店铺), G 是店铺商品的类型
 */
public class StoreGoodsBean<G> implements Serializable {
    private String storeId;//店铺ID
    /**
     * Stored by reference, not copied, and null until set.
     */
    private ArrayList<G> storeGoodsArray;//店铺的商品
    private String storeName;//店铺名称
    private String storeLogo;//店铺logo

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public ArrayList<G> getStoreGoodsArray() {
        return storeGoodsArray;
    }

    public void setStoreGoodsArray(ArrayList<G> storeGoodsArray) {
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
