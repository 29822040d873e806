/*
 * Adds to the SimilarGoodsBean fields the time a product was collected, kept as an unparsed
 * string.
 */
package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;

public class CollectGoodsArrayBean extends SimilarGoodsBean implements Serializable {
    private String collectTime;

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }
}
