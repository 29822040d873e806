/*
 * Pairs one category name on a store's home page with the StoreGood items listed under it. The
 * setter keeps the given list by reference, so later changes to that list show through the getter.
 */
package cn.fennevel.jkstore.network.domain;

import java.util.ArrayList;

/**
 * 店铺首页的一个分类和它的商品
 */
public class StoreClassifyGood {
    private ArrayList<StoreGood> goodsInCatArray;//分类中的商品
    private String catName;//分类名称

    public ArrayList<StoreGood> getGoodsInCatArray() {
        return goodsInCatArray;
    }

    public void setGoodsInCatArray(ArrayList<StoreGood> goodsInCatArray) {
        this.goodsInCatArray = goodsInCatArray;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }
}
