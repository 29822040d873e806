/*
 * Wraps a single list of StoreGood entries; StoreAllGoodResponse uses the same element type with
 * an extra flag.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.StoreGood;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class PromotionGoodResponse extends JavaCommonResponse {
    private ArrayList<StoreGood> goodsInActArray;

    /**
     * Returns null until setGoodsInActArray runs, and the stored list itself afterwards.
     */
    public ArrayList<StoreGood> getGoodsInActArray() {
        return goodsInActArray;
    }

    public void setGoodsInActArray(ArrayList<StoreGood> goodsInActArray) {
        this.goodsInActArray = goodsInActArray;
    }
}
