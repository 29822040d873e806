package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 人气推荐的有好店
 */
public class PopularStoreBean implements Serializable {
    private String storeId;//店铺ID
    private ArrayList<PopularRecommendBean> storeGoodsArray;//店铺的商品

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public ArrayList<PopularRecommendBean> getStoreGoodsArray() {
        return storeGoodsArray;
    }

    public void setStoreGoodsArray(ArrayList<PopularRecommendBean> storeGoodsArray) {
        this.storeGoodsArray = storeGoodsArray;
    }
}
