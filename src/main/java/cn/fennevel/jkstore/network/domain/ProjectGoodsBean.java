/*
 * Holds one goods item that a merchant offers inside a topic: ID, name, thumbnail, price, sales
 * volume and a self-operated flag. All values are Strings stored as received, with no validation,
 * so whoever displays or sorts them must parse the numeric ones.
 */
package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;

/**
 * 专题中商家的商品
 */
public class ProjectGoodsBean implements Serializable {
    private String goodsId;//商品ID
    private String goodsName;//商品名称
    private String goodsThumb;//商品缩略图
    private String goodsPrice;//商品价格
    /**
     * Sales volume is text, so sorting by it needs parsing: as Strings "10" sorts before "9".
     */
    private String salesVolume;//销量
    /**
     * Only "1" marks self-operated; test with "1".equals(getSelfSupport()) so that a null value
     * reads as not self-operated.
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

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public void setGoodsThumb(String goodsThumb) {
        this.goodsThumb = goodsThumb;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getSelfSupport() {
        return selfSupport;
    }

    public void setSelfSupport(String selfSupport) {
        this.selfSupport = selfSupport;
    }
}
