/*
 * Carries an order waiting for payment as two Strings, its order number and its amount, and is
 * Serializable so Java serialization can write it out and restore it.
 */
package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;

/**
 * 去支付的订单: 订单编号和金额
 */
public class OrderSnDomain implements Serializable {
    private String order_sn;//订单编号
    /**
     * The amount stays a String, so any sum or comparison must parse it first.
     */
    private String totalFee;//支付金额

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }
}
