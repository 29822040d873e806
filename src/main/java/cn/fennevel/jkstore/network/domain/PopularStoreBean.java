package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 人气推荐的有好店
 */
public class PopularStoreBean implements Serializable {
    private String storeId;//店铺ID
    private ArrayList<PopularRecommendBean> storeGoodsArray;//店铺的商品
    private String storeName;//店铺名称
    private String storeLogo;//店铺logo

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
