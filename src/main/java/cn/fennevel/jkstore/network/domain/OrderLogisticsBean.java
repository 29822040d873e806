/*
 * Holds one logistics reminder for the personal center: a courier company code paired with its
 * tracking number, both read and written through plain accessors.
 */
package cn.fennevel.jkstore.network.domain;

/**
 * 个人中心的物流提醒
 */
public class OrderLogisticsBean {
    private String name;//快递公司编码
    private String nu;//快递单号

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNu() {
        return nu;
    }

    public void setNu(String nu) {
        this.nu = nu;
    }
}
