/*
 * Mutable holder for a payment order's serial number, amount and user id, all kept as strings. The
 * two-argument constructor sets serial and amount and leaves userId null until setUserId is
 * called.
 */
package cn.fennevel.paylib.netwrok.domain;

/**
 * 支付订单信息
 */

public class PayInfoBean {

    /** 每笔订单号 */
    private String paySn;

    /** 订单金额 */
    private String payAmount;
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Leaves every field null, for code that fills the bean through its setters.
     */
    public PayInfoBean() {
    }

    public PayInfoBean(String paySn, String payAmount) {
        this.paySn = paySn;
        this.payAmount = payAmount;
    }

    public String getPaySn() {
        return paySn;
    }

    public void setPaySn(String paySn) {
        this.paySn = paySn;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }
}
