/*
 * Pairs an order's consignee information with its logistics information so both travel as one
 * Serializable object. The two parts are set and read independently, and either may be null.
 */
package cn.fennevel.jkstore.network.domain.orderdetail;

import java.io.Serializable;

public class LogisticsInfoBean implements Serializable {


    private OrderconsigneeinfoBean orderconsigneeinfo;
    private OrderlogisticsinfoBean orderlogisticsinfo;

    public OrderconsigneeinfoBean getOrderconsigneeinfo() {
        return orderconsigneeinfo;
    }

    public void setOrderconsigneeinfo(OrderconsigneeinfoBean orderconsigneeinfo) {
        this.orderconsigneeinfo = orderconsigneeinfo;
    }

    public OrderlogisticsinfoBean getOrderlogisticsinfo() {
        return orderlogisticsinfo;
    }

    public void setOrderlogisticsinfo(OrderlogisticsinfoBean orderlogisticsinfo) {
        this.orderlogisticsinfo = orderlogisticsinfo;
    }
}
