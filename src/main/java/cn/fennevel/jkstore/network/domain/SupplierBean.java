/*
 * Carries the display data for one supplier brand: two labels, whether it is self-operated, its
 * id, name, images, region and city. Every field is a String, stored and returned unchanged by its
 * getter and setter, with no checks.
 */
package cn.fennevel.jkstore.network.domain;

public class SupplierBean {

    private String brandLabelOne;// 代表品牌标签1
    private String brandLabelTwo;//代表品牌标签2
    /**
     * Held as text rather than a boolean, so callers have to compare its string value. It stays
     * null until set.
     */
    private String isSelfSupport;//代表是否是自营

    /**
     * The id is kept as a String, while the cart's storeId is an int, so moving between the two
     * needs parsing.
     */
    private String brandId;//代表品牌id
    private String brandImage;//代表品牌图片
    private String brandName;//代表品牌名字
    private String brandGoodsImage;//代表品牌商品的图片
    private String brandRegional;//品牌地区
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

    public String getIsSelfSupport() {
        return isSelfSupport;
    }

    public void setIsSelfSupport(String isSelfSupport) {
        this.isSelfSupport = isSelfSupport;
    }

    public void setBrandLabelTwo(String brandLabelTwo) {
        this.brandLabelTwo = brandLabelTwo;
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

    public String getBrandCity() {
        return brandCity;
    }

    public void setBrandCity(String brandCity) {
        this.brandCity = brandCity;
    }
}
