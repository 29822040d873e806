/*
 * Maps a PayWay value to the matching IPay implementation, built around the caller's Activity.
 * Because this when has no else branch, adding a PayWay value fails to compile until a branch is
 * added here.
 */
package cn.ixsabex.utilpay

import android.app.Activity

import cn.fennevel.thirdmodule.pay.utilpay.alipay.AliPay
import cn.fennevel.thirdmodule.pay.utilpay.ipay.IPay
import cn.fennevel.thirdmodule.pay.utilpay.ipay.PayWay
import cn.fennevel.thirdmodule.pay.utilpay.wxpay.WxPay

/**
 * 支付管理器
 */
object PayManager {
    /**
     * 根据支付方式创建支付对象
     */
    fun create(payWay: PayWay, activity: Activity): IPay
            = when(payWay) {
                PayWay.ALI_PAY ->
                    AliPay(activity)
                PayWay.WEI_XIN ->
                    WxPay(activity)
            }

}
