/*
 * Holds one shipment row, its tracking number and carrier name, both as plain strings, in a
 * Serializable object.
 */
package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;

/**
 说明 :物流列表的实体类
 */

public class LogisticsListBean implements Serializable {
    /**
     * Kept as a String, so any leading zeros in the number are preserved.
     */
    private String invoiceNo;//物流单号
    private String shippingName;//快递公司

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getShippingName() {
        return shippingName;
    }

    public void setShippingName(String shippingName) {
        this.shippingName = shippingName;
    }
}
