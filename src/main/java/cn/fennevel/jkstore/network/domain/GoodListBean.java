/*
 * Holds one goods entry of a result list: id, name, image address, price, sales count and a
 * self-operated flag, all as text. The class is Serializable and every field is a String, so
 * nothing else is needed for Java serialization.
 */
package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;

/**
 * 筛选结果中的商品（购物车和订单详情的猜你喜欢也是这些字段）
 */
public class GoodListBean implements Serializable {
    private String goodsId;//商品ID
    private String goodsName;//商品名称
    private String goodsImage;//商品图片
    private String goodsPrice;//售价
    /**
     * Sales count is text, so sorting by it requires parsing first; compared as strings, "9" sorts
     * after "10".
     */
    private String goodsSalesVolume;//销量
    private String selfSupport;//是否自营 1 自营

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

    public String getGoodsSalesVolume() {
        return goodsSalesVolume;
    }

    public void setGoodsSalesVolume(String goodsSalesVolume) {
        this.goodsSalesVolume = goodsSalesVolume;
    }

    public String getSelfSupport() {
        return selfSupport;
    }

    public void setSelfSupport(String selfSupport) {
        this.selfSupport = selfSupport;
    }
}
