/*
 * A brand counter entry for the home page, holding two brand labels, a display image, logo, name,
 * id, region and city. It satisfies HomePageBean by returning brandId as the store id and null as
 * the goods id, matching the mall and market entries.
 */
package cn.fennevel.jkstore.network.domain;

/**
 说明 : 首页专柜
 */

public class HomePageSpecialBean extends HomePageBean {
    /**
     * Uses two named labels where the mall and market entries use a single brandLabel1, so code
     * reading labels must check which subclass it holds.
     */
    private String brandLabelOne;//品牌标签1
    private String brandLabelTwo;//品牌标签2
    private String brandGoodsImage;//商家展示图
    private String brandImage;//品牌logo
    private String brandName;//品牌名称
    private String brandId;//品牌ID
    private String brandRegional;//地区名称
    private String brandCity;//品牌城市

    public String getBrandLabelOne() {
        return brandLabelOne;
    }

    public void setBrandLabelOne(String brandLabelOne) {
        this.brandLabelOne = brandLabelOne;
    }

    public String getBrandLabelTwo() {
        return brandLabelTwo;
    }

    public void setBrandLabelTwo(String brandLabelTwo) {
        this.brandLabelTwo = brandLabelTwo;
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

    public String getBrandCity() {
        return brandCity;
    }

    public void setBrandCity(String brandCity) {
        this.brandCity = brandCity;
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
