/*
 * A mall brand entry for the home page, holding a brand label, images, name, id and region. It
 * fits the HomePageBean contract by reporting its brand id as the store id and giving no goods id.
 */
package cn.fennevel.jkstore.network.domain;

/**
 说明 : 首页商城实体类
 */

public class HomePageMallBean extends HomePageBean {
    private String brandLabel1;//标签1
    private String brandGoodsImage;//商家展示图
    private String brandImage;//品牌logo
    private String brandName;//品牌名称
    private String brandId;//品牌ID
    private String brandRegional;//地区名称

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
