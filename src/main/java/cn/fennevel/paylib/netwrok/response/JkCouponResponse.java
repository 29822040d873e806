/*
 * Server reply for a coupon payment, carrying status, payMoney and count on top of what
 * JavaCommonResponse holds. Until set, the fields keep the Java defaults null, 0.0 and 0.
 */
package cn.fennevel.paylib.netwrok.response;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 抵用券支付: status 为 success、non 或 error; payMoney 是可用的抵用券余额; count 是支付密码错误的次数
 */
public class JkCouponResponse extends JavaCommonResponse {
    private String status;
    private double payMoney;
    private int count;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
