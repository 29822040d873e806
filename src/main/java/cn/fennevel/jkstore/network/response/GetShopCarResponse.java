/*
 * Gathers three lists, store entries, may-like goods and recommended stores, plus a notice string.
 * Each list uses its own bean type and none refers to another, so each can be set or left null on
 * its own. The getters return the stored references as they are.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.ShopCarMayLikeBean;
import cn.fennevel.jkstore.network.domain.ShopCarRecommendBean;
import cn.fennevel.jkstore.network.domain.ShopCarStoreBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetShopCarResponse extends JavaCommonResponse {
    /**
     * Typed to ShopCarStoreBean, so store-level data lives in that bean rather than here. A null
     * here means setStoreArray was never called, while an empty list means it was set with no
     * entries.
     */
    private ArrayList<ShopCarStoreBean> storeArray;
    private ArrayList<ShopCarMayLikeBean> mayLikeGoodsArray;
    private ArrayList<ShopCarRecommendBean> recommendStoreArray;
    /**
     * Plain text with no default; it stays null unless setNotifyMsg is called.
     */
    private String notifyMsg;

    public ArrayList<ShopCarStoreBean> getStoreArray() {
        return storeArray;
    }

    public void setStoreArray(ArrayList<ShopCarStoreBean> storeArray) {
        this.storeArray = storeArray;
    }

    public ArrayList<ShopCarMayLikeBean> getMayLikeGoodsArray() {
        return mayLikeGoodsArray;
    }

    public void setMayLikeGoodsArray(ArrayList<ShopCarMayLikeBean> mayLikeGoodsArray) {
        this.mayLikeGoodsArray = mayLikeGoodsArray;
    }

    public ArrayList<ShopCarRecommendBean> getRecommendStoreArray() {
        return recommendStoreArray;
    }

    public void setRecommendStoreArray(ArrayList<ShopCarRecommendBean> recommendStoreArray) {
        this.recommendStoreArray = recommendStoreArray;
    }

    public String getNotifyMsg() {
        return notifyMsg;
    }

    public void setNotifyMsg(String notifyMsg) {
        this.notifyMsg = notifyMsg;
    }
}
