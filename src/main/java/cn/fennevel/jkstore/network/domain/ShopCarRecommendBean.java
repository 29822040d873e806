/*
 * Holds one shop recommendation: brand id, logo, name, label, display image, region and city. It
 * has the same seven fields as HomePageMarketBean but does not extend HomePageBean and is not
 * Serializable, so it cannot be passed where those types are expected.
 */
package cn.fennevel.jkstore.network.domain;

/**
 说明 : 商铺推荐的bean
 */

public class ShopCarRecommendBean {
    /**
     * Null until setBrandId is called; getBrandId returns it unchanged.
     */
    private String brandId;//商家ID
    private String brandImage;//品牌logo
    private String brandName;//品牌名称
    /**
     * A single label field, like the market entry and unlike the two labels of the counter entry.
     */
    private String brandLabel1;//标签1
    private String brandGoodsImage;//商家展示图
    private String brandRegional;//地区名称
    private String brandCity;//品牌城市

    public String getBrandId() {
        return brandId;
    }
    public String getBrandCity() {
        return brandCity;
    }

    public void setBrandCity(String brandCity) {
        this.brandCity = brandCity;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public void setBrandImage(String brandImage) {
        this.brandImage = brandImage;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandLabel1() {
        return brandLabel1;
    }

    public void setBrandLabel1(String brandLabel1) {
        this.brandLabel1 = brandLabel1;
    }

    public String getBrandGoodsImage() {
        return brandGoodsImage;
    }

    public void setBrandGoodsImage(String brandGoodsImage) {
        this.brandGoodsImage = brandGoodsImage;
    }

    public String getBrandRegional() {
        return brandRegional;
    }

    public void setBrandRegional(String brandRegional) {
        this.brandRegional = brandRegional;
    }
}
