/*
 * Adds two fields to SimilarBean: the goods category ID, which find-similar lookups use, and the
 * number of users who collected the item. Every other field comes from the parent.
 */
package cn.fennevel.jkstore.network.domain;

/**
 * 收藏和足迹中的商品
 */
public class SimilarGoodsBean extends SimilarBean {
    private String catId;//商品分类ID, 找相似时用
    private String concernNumber;//收藏人数

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getConcernNumber() {
        return concernNumber;
    }

    public void setConcernNumber(String concernNumber) {
        this.concernNumber = concernNumber;
    }
}
