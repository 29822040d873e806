/*
 * Factory that turns a PayWay value into the matching JKPay implementation bound to the given
 * Activity: WxPay, AliPay or JkCouponPay.
 */
package cn.fennevel.paylib.pay;

import android.app.Activity;

import cn.fennevel.paylib.pay.alipay.AliPay;
import cn.fennevel.paylib.pay.jkpay.JkCouponPay;
import cn.fennevel.paylib.pay.wxpay.WxPay;

public class PayManager {
    public static JKPay createJKPay(PayWay payWay, Activity activity) {
        JKPay jkPay = null;
        switch (payWay) {
            case WEI_CHAT:
                jkPay = new WxPay(activity);
                break;
            case ALI_PAY:
                jkPay = new AliPay(activity);
                break;
            case JK_COUPON_PAY:
                jkPay = new JkCouponPay(activity);
                break;
        }
        // Any PayWay value without a case above leaves jkPay null, so the caller gets null back.
        return jkPay;
    }
}
