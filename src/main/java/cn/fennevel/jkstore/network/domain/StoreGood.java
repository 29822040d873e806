/*
 * Holds one goods item of a store: ID, name, image and price, all as Strings, set and read through
 * plain accessors. StoreClassifyGood keeps a list of these for each category.
 */
package cn.fennevel.jkstore.network.domain;

/**
 * 店铺的商品
 */
public class StoreGood {
    private String goodsId;//商品ID
    private String goodsName;//商品名称
    private String goodsImg;//商品图片
    /**
     * Price text as received; parse it before sums or sorting.
     */
    private String goodsPrice;//价格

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

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }
}
