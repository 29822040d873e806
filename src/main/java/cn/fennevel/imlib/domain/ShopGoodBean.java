/*
 * Plain bean for one product, which NimLib turns into chat text with fastjson. fastjson reads it
 * through the getters, so their names set the JSON keys, for example "shopId" and "shopTitle".
 */
package cn.fennevel.imlib.domain;

/**
 * 从商品页联系商家时带进会话的商品
 */
public class ShopGoodBean {
    private String shopId;
    private String shopImageUrl;
    private String shopPrice;
    private String shopTitle;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopImageUrl() {
        return shopImageUrl;
    }

    public void setShopImageUrl(String shopImageUrl) {
        this.shopImageUrl = shopImageUrl;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }
}
