/*
 * Common base that lets home page items expose a goods id and a store id.
 */
package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;

public abstract class HomePageBean implements Serializable {
    public abstract String getGoodsId();
    public abstract String getStoreId();
}
