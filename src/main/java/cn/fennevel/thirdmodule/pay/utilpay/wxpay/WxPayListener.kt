/*
 * One callback per payment outcome: success, error or cancel.
 */
package cn.fennevel.thirdmodule.pay.utilpay.wxpay

/**
 * Description:微信支付结果监听, WxPayActivity 把支付结果转给它
 */
interface WxPayListener {
    fun onPaySuccess()
    fun onPayError()
    fun onPayCancel()
}
