/*
 * Receives the detail of one refund or after-sale request: store, refund type, amount,
 * destination, reason, number, application time, and two separate statuses, one for returning the
 * goods and one for the money. It extends JavaCommonResponse, so it can be the parsed result type
 * of a request, and every value arrives as a String.
 */
package cn.fennevel.jkstore.network.response;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 退款/售后详情
 */
public class AfterSaleAndRefundDetailResponse extends JavaCommonResponse {
    private String storeName;//店铺名称
    /**
     * Test with "1".equals or "2".equals; any other value, including null, matches neither case.
     */
    private String refundType;//1 仅退款 2 退货退款
    private String refundMoney;//退款金额
    private String refundGoWhere;//退款去向
    private String refundReason;//退款原因
    private String refundNumber;//退款编号
    /**
     * 10-digit seconds; multiply by 1000 for milliseconds, e.g. "1500000000" becomes
     * 1500000000000L.
     */
    private String refundTime;//申请时间(10位时间戳)
    /**
     * Kept apart from refundStatus, so the progress of the goods return and of the refund are read
     * separately.
     */
    private String backStatus;//退货状态
    private String refundStatus;//退款状态

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getRefundGoWhere() {
        return refundGoWhere;
    }

    public void setRefundGoWhere(String refundGoWhere) {
        this.refundGoWhere = refundGoWhere;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundNumber() {
        return refundNumber;
    }

    public void setRefundNumber(String refundNumber) {
        this.refundNumber = refundNumber;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getBackStatus() {
        return backStatus;
    }

    public void setBackStatus(String backStatus) {
        this.backStatus = backStatus;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }
}
