/*
 * Holds the base goods data used by find-similar lists: ID, name, image, price and a self-operated
 * flag, all Strings. SimilarGoodsBean extends it with a category ID and a collector count, so code
 * that needs only these five fields can accept either type.
 */
package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;

/**
 * 找相似的商品（收藏和足迹的 SimilarGoodsBean 再加分类ID和收藏人数）
 */
public class SimilarBean implements Serializable {
    private String goodsId;//商品ID
    private String goodsName;//商品名称
    private String goodsImage;//商品图片
    private String goodsPrice;//商品价格
    /**
     * Test with "1".equals(getSelfSupport()) so that a null value counts as not self-operated.
     */
    private String selfSupport;//1 自营

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getSelfSupport() {
        return selfSupport;
    }

    public void setSelfSupport(String selfSupport) {
        this.selfSupport = selfSupport;
    }
}
