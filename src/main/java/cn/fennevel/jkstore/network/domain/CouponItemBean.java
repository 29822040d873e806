/*
 * Plain holder for one coupon list entry with every value kept as a string. How coupouMoney reads
 * depends on coupouType, as the field comments describe, and nothing here converts it.
 */
package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;

public class CouponItemBean implements Serializable {
    private String bonusId;//优惠券id
    private String storeName;//适用商家名称，如“全平台可用”
    private String coupouType;//优惠券类型，1为现金券，2为折扣券，5为易币，6为易积分
    private String coupouMoney;//优惠券面值（优惠券类型为1为面值，2为折扣率，5/6为可兑换数量）
    private String fullMoney;//优惠券使用门槛（即满多少钱可用）
    private String stratTime;//有效期开始时间
    private String endTime;//有效期结束时间

    public String getBonusId() {
        return bonusId;
    }

    public void setBonusId(String bonusId) {
        this.bonusId = bonusId;
    }

    public String getStoreName() {
        return storeName;
    }

    /**
     * The parameter is named shopName but it sets storeName.
     */
    public void setStoreName(String shopName) {
        this.storeName = shopName;
    }

    public String getCoupouType() {
        return coupouType;
    }

    public void setCoupouType(String coupouType) {
        this.coupouType = coupouType;
    }

    public String getCoupouMoney() {
        return coupouMoney;
    }

    public void setCoupouMoney(String coupouMoney) {
        this.coupouMoney = coupouMoney;
    }

    public String getFullMoney() {
        return fullMoney;
    }

    public void setFullMoney(String fullMoney) {
        this.fullMoney = fullMoney;
    }

    /**
     * Accessor names follow the field's stratTime spelling; rename the field and both accessors
     * together.
     */
    public String getStratTime() {
        return stratTime;
    }

    public void setStratTime(String stratTime) {
        this.stratTime = stratTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
