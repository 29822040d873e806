/*
 * Holds one product line of an order as strings: name, image, price, quantity, spec text and
 * self-operated flag. It implements Serializable so it can travel in an Intent or Bundle extra,
 * and since every field is a String the whole object serializes with no extra code.
 */
package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;

/**
 * 订单列表中订单的商品（订单详情的 GoodsArrayBean 再加商品ID）
 */
public class OrderGoodsBean implements Serializable {
    private String goodsName;//商品名称
    private String goodsImage;//商品图片
    /**
     * Price and quantity are both text, so a line total needs both parsed, e.g. "12.50" and "3"
     * give 37.50.
     */
    private String goodsPrice;//商品价格
    private String goodsNumber;//购买数量
    private String goodsRank;//规格
    /**
     * Compared as text; nothing here checks whether it is "1" or any other value.
     */
    private String selfSupport;//1 自营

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

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsRank() {
        return goodsRank;
    }

    public void setGoodsRank(String goodsRank) {
        this.goodsRank = goodsRank;
    }

    public String getSelfSupport() {
        return selfSupport;
    }

    public void setSelfSupport(String selfSupport) {
        this.selfSupport = selfSupport;
    }
}
