/*
 * Extends SimilarGoodsBean with a single scanTime string, kept as given and not parsed here.
 */
package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;

/**
 说明 : 获得我的足迹接口的bean
 */

public class GetFootMarkBean extends SimilarGoodsBean implements Serializable {
    private String scanTime;

    public String getScanTime() {
        return scanTime;
    }

    public void setScanTime(String scanTime) {
        this.scanTime = scanTime;
    }
}
