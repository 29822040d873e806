/*
 * Serves as the base activity for receiving WeChat payment results. A subclass calls the protected
 * onPaySuccess, onPayErrOr or onPayCancel, which forward to the listener in the companion object,
 * or show a toast when none is set.
 */
package cn.fennevel.thirdmodule.pay.utilpay.wxpay

import android.app.Activity
import android.widget.Toast

/**
 * Description:微信支付的activity
 */
open class WxPayActivity : Activity() {
    companion object {
        /**
         * The listener is static, so one listener is shared by all activity instances, and WxPay
         * sets it when constructed.
         */
        private var onPayListener: WxPayListener? = null


        fun setOnPayListener(onPayListener: WxPayListener) {
            this.onPayListener = onPayListener
        }
    }

    override fun onDestroy() {
        // The listener is cleared on destroy, so later results show the toast until a new WxPay is
        // constructed.
        onPayListener = null
        super.onDestroy()
    }

    /**
     * 支付成功
     */
    protected fun onPaySuccess() {
        val wxPayListener = onPayListener
        wxPayListener?.onPaySuccess()
            ?: Toast.makeText(this, "未设置支付监听WxPayActivity", Toast.LENGTH_SHORT).show()
    }


    /**
     * 支付失败
     */
    protected fun onPayErrOr() {
        val wxPayListener = onPayListener
        wxPayListener?.onPayError()
            ?: Toast.makeText(this, "未设置支付监听WxPayActivity", Toast.LENGTH_SHORT).show()
    }

    /**
     * 支付取消
     */
    protected fun onPayCancel() {
        val wxPayListener = onPayListener
        wxPayListener?.onPayCancel()
            ?: Toast.makeText(this, "未设置支付监听WxPayActivity", Toast.LENGTH_SHORT).show()
    }

}
