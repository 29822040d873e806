/*
 * Holds one merchant inside a topic: supplier ID, shop name, shop logo, sales volume and goods
 * count. Two field names use underscores and their accessors follow them, so renaming a field or
 * accessor changes the key it binds to under name-based JSON mapping.
 */
package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;

/**
 * 专题中的商家
 */
public class ProjectSupplierNameBean implements Serializable {
    private String supplierId;//商家ID
    private String shop_name;//店铺名称
    private String shop_logo;//店铺logo
    private String salesVolume;//销量
    /**
     * Count of goods held as text; parse it before any arithmetic.
     */
    private String num;//商品数量

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
