package cn.fennevel.thirdmodule.pay.utilpay.ipay

/**
 * Description:支付宝
 */
data class AliPayInfo(var orderInfo: String) : PayInfo()
