package cn.fennevel.paylib.pay;

/**
 * 支付方式(同 thirdmodule 的 PayWay), 传给 PayManager.createJKPay, 成功时由 OnPayListener 带回
 */
public enum PayWay {
    WEI_CHAT,//微信
    ALI_PAY,//支付宝
    JK_COUPON_PAY//星禾特惠券
}
