package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;

/**
 * 收藏和足迹中的商品
 */
public class SimilarGoodsBean implements Serializable {
    private String goodsId;//商品ID
    private String catId;//商品分类ID, 找相似时用
    private String goodsName;//商品名称
    private String goodsImage;//商品图片
    private String goodsPrice;//商品价格
    private String concernNumber;//收藏人数
    private String selfSupport;//1 自营

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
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

    public String getConcernNumber() {
        return concernNumber;
    }

    public void setConcernNumber(String concernNumber) {
        this.concernNumber = concernNumber;
    }

    public String getSelfSupport() {
        return selfSupport;
    }

    public void setSelfSupport(String selfSupport) {
        this.selfSupport = selfSupport;
    }
}
