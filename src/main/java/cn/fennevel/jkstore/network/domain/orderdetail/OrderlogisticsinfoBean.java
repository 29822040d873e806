/*
 * Holds a single logistics event for an order: its description text and its time string. It is
 * Serializable, has plain accessors and does no parsing of the time.
 */
package cn.fennevel.jkstore.network.domain.orderdetail;

import java.io.Serializable;

/**
 * 订单最新的一条物流信息
 */
public class OrderlogisticsinfoBean implements Serializable {
    private String context;//物流信息
    private String ftime;//时间

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }
}
