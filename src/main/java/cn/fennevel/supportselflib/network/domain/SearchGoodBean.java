/*
 * Data holder for one goods item in search results, with the same fields as SpsfHomeItemBean
 * except the coupon flag. Here that flag is haveCoupon, where an empty string means no coupon,
 * while SpsfHomeItemBean uses isHaveCoupon set to "1". Every field is a String, so prices and
 * flags need parsing or string comparison before use.
 */
package cn.fennevel.supportselflib.network.domain;

/**
 * 自营搜索到的商品
 */
public class SearchGoodBean {
    private String goodsId;//商品ID
    private String goodsName;//商品名称
    private String originalImg;//商品图片
    /**
     * Kept as a String, so it must be parsed before any arithmetic or numeric sorting.
     */
    private String shopPrice;//售价
    private String marketPrice;//市场价
    private String isSelfSupport;//1 自营
    private String isBoutique;//1 精品
    /**
     * Null is not the same as the empty string, so a null check alone does not tell whether a
     * coupon exists.
     */
    private String haveCoupon;//有优惠券, 空串为没有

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

    public String getIsSelfSupport() {
        return isSelfSupport;
    }

    public void setIsSelfSupport(String isSelfSupport) {
        this.isSelfSupport = isSelfSupport;
    }

    public String getIsBoutique() {
        return isBoutique;
    }

    public void setIsBoutique(String isBoutique) {
        this.isBoutique = isBoutique;
    }

    public String getHaveCoupon() {
        return haveCoupon;
    }

    public void setHaveCoupon(String haveCoupon) {
        this.haveCoupon = haveCoupon;
    }
}
