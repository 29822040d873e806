/*
 * Holds a store's goods category as an id and a display name, with plain accessors only.
 */
package cn.fennevel.jkstore.network.domain;

/**
 * 店铺的商品分类
 */
public class GoodCatBean {
    private String catId;//分类ID
    private String catName;//分类名称

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }
}
