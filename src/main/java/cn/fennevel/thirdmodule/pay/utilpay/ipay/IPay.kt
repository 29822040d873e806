package cn.fennevel.thirdmodule.pay.utilpay.ipay

import android.app.Activity

/**
 * Description:支付
 */
abstract class IPay(protected val mActivity: Activity) {
    /**
     * @param payInfoBean 支付信息
     * @param success     支付成功回调
     * @param error       支付失败回调
     * @param cancel      支付取消回调
     */
    abstract fun pay(payInfoBean: PayInfo,
                     success: (PayWay) -> Unit,
                     error: (String, PayWay) -> Unit,
                     cancel: (String, PayWay) -> Unit)
}
