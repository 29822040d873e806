/*
 * Holds a brand recommended after payment. It combines the fields of the home page market and
 * counter entries, keeping brandLabel1 as well as brandLabelOne and brandLabelTwo. Unlike those
 * entries it does not extend HomePageBean, so it has no getStoreId and is not Serializable.
 */
package cn.fennevel.jkstore.network.domain;

public class PaySuccessRecomendBean  {
    private String brandLabel1;//标签
    private String brandGoodsImage;//商家展示图
    private String brandImage;//品牌logo
    private String brandName;//品牌名称
    private String brandId;//品牌ID
    private String brandRegional;//地区名称
    /**
     * Null until setBrandCity is called; no default is applied.
     */
    private String brandCity;//品牌城市
    /**
     * Kept apart from brandLabel1; setting one leaves the other unchanged, so a view choosing
     * between them must check which was filled.
     */
    private String brandLabelOne;//行情标签1
    private String brandLabelTwo;//行情标签2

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

    public String getBrandCity() {
        return brandCity;
    }

    public void setBrandCity(String brandCity) {
        this.brandCity = brandCity;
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
