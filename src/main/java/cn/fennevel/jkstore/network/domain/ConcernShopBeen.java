package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;

/**
 * 关注的店铺
 */
public class ConcernShopBeen implements Serializable {
    private String shopId;//店铺ID

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
