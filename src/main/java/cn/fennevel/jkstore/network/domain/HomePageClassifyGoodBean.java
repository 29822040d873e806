/*
 * Adds to the grid product fields the sales count, the self-operated flag, the origin province and
 * city, and the store name and logo. Every value is a string, read and written through plain
 * accessors.
 */
package cn.fennevel.jkstore.network.domain;

/**
 * 首页分类中的商家商品
 */
public class HomePageClassifyGoodBean extends GridGoodBean {
    /**
     * Kept as text, so parse it before any arithmetic or numeric sort; as strings, "120" sorts
     * before "95".
     */
    private String buy_count;//销量
    /**
     * Held as a string, not a boolean; nothing here checks its value, so "1" versus anything else
     * is decided by whoever reads it.
     */
    private String selfSupport;//1 自营
    private String goodsProvince;//产地省份
    private String goodsCity;//产地城市
    private String storeName;//店铺名称
    private String storeLogo;//店铺logo

    public String getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public String getSelfSupport() {
        return selfSupport;
    }

    public void setSelfSupport(String selfSupport) {
        this.selfSupport = selfSupport;
    }

    public String getGoodsProvince() {
        return goodsProvince;
    }

    public void setGoodsProvince(String goodsProvince) {
        this.goodsProvince = goodsProvince;
    }

    public String getGoodsCity() {
        return goodsCity;
    }

    public void setGoodsCity(String goodsCity) {
        this.goodsCity = goodsCity;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }
}
