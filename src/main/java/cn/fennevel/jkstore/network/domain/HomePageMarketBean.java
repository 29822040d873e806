/*
 * A market brand entry for the home page with the same fields as the mall entry plus a brand city.
 * Through HomePageBean it exposes brandId as its store id and null as its goods id, so code that
 * handles the base type treats it like the other brand entries.
 */
package cn.fennevel.jkstore.network.domain;

/**
 说明 : 首页行情实体类
 */

public class HomePageMarketBean extends HomePageBean {
    private String brandLabel1;//标签
    private String brandGoodsImage;//商家展示图
    private String brandImage;//品牌logo
    private String brandName;//品牌名称
    private String brandId;//品牌ID
    private String brandRegional;//地区名称
    /**
     * The one field HomePageMallBean lacks.
     */
    private String brandCity;//品牌城市

    public String getBrandCity() {
        return brandCity;
    }

    public void setBrandCity(String brandCity) {
        this.brandCity = brandCity;
    }

    public String getBrandGoodsImage() {
        return brandGoodsImage;
    }

    public void setBrandGoodsImage(String brandGoodsImage) {
        this.brandGoodsImage = brandGoodsImage;
    }

    public String getBrandId() {
        return brandId;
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

    public String getBrandLabel1() {
        return brandLabel1;
    }

    public void setBrandLabel1(String brandLabel1) {
        this.brandLabel1 = brandLabel1;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandRegional() {
        return brandRegional;
    }

    public void setBrandRegional(String brandRegional) {
        this.brandRegional = brandRegional;
    }

    @Override
    public String getGoodsId() {
        return null;
    }

    @Override
    public String getStoreId() {
        return brandId;
    }
}
