/*
 * Holds the order data the server returns for a WeChat payment. WxPay.onResultSuccess copies each
 * of the six fields unchanged into the PayReq field of the same name and adds the app id itself.
 * All fields are Strings and stay null until set.
 */
package cn.fennevel.paylib.netwrok.domain;

/**
 * 微信支付下单的结果, 用来发起微信支付(同 thirdmodule 的 WxPayInfo)
 */
public class WxPayInfo {
    private String partnerId;//商户号
    private String prepayId;//预支付交易会话ID
    private String packageValue;//扩展字段
    private String nonceStr;//随机字符串
    private String timeStamp;//时间戳
    /**
     * Passed through as received; the client does not compute or check it.
     */
    private String sign;//签名

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
