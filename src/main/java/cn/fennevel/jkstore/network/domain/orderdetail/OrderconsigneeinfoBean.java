/*
 * Holds who receives an order and where: consignee name, mobile number and address, plus the order
 * status code, all as Strings.
 */
package cn.fennevel.jkstore.network.domain.orderdetail;

import java.io.Serializable;

/**
 * 订单的收货人
 */
public class OrderconsigneeinfoBean implements Serializable {
    private String consignee;//收货人
    private String mobile;//手机号
    private String address;//收货地址
    /**
     * A String code, so test completion with "4".equals(getOrderStatus()); == on Strings compares
     * references, not contents.
     */
    private String orderStatus;//订单状态, 4 为已完成

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
