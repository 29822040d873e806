/*
 * One coupon balance change: a description, a signed amount and a time, all stored as given.
 */
package cn.fennevel.jkstore.network.domain;

/**
 * 抵用券的一条记录: 说明、变动金额（如 "+50.00"、"-20.00"）、时间
 */
public class JkCouponBean {
    private String vouchersName;//说明
    /**
     * Signed text, so parse it before summing, e.g. "+50.00" and "-20.00" give 30.00.
     */
    private String vouchersMoney;//变动金额
    private String vouchersTime;//时间

    public String getVouchersName() {
        return vouchersName;
    }

    public void setVouchersName(String vouchersName) {
        this.vouchersName = vouchersName;
    }

    public String getVouchersMoney() {
        return vouchersMoney;
    }

    public void setVouchersMoney(String vouchersMoney) {
        this.vouchersMoney = vouchersMoney;
    }

    public String getVouchersTime() {
        return vouchersTime;
    }

    public void setVouchersTime(String vouchersTime) {
        this.vouchersTime = vouchersTime;
    }
}
