/*
 * Holds one local specialty product: id, name, image and two prices as strings. The fields match
 * GridGoodBean in meaning but use other names (originalImg, shopPrice, marketPrice), and this
 * class does not extend it, so the two cannot be passed for each other.
 */
package cn.fennevel.jkstore.network.domain;

/**
 * 地方特产的商品
 */
public class LocalSpecialGoodBean {
    private String goodsId;//商品ID
    private String goodsName;//商品名称
    private String originalImg;//商品图片
    private String shopPrice;//售价
    private String marketPrice;//市场价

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

    public String getOriginalImg() {
        return originalImg;
    }

    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }
}
