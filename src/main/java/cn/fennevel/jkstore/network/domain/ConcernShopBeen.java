/*
 * Holds a followed shop's id, name and logo address as plain String fields. It is Serializable, so
 * instances or lists of them can be written with Java serialization; this works because every
 * field is a String.
 */
package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;

/**
 * 关注的店铺
 */
public class ConcernShopBeen implements Serializable {
    private String shopId;//店铺ID
    private String shopName;//店铺名称
    private String shopLogo;//店铺logo

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }
}
