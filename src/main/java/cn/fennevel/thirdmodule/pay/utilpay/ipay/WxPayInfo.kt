package cn.fennevel.thirdmodule.pay.utilpay.ipay

/**
 * Description:微信支付类
 */
data class WxPayInfo(
    var partnerId: String,
    var prepayId: String,
    var packageValue: String,
    var timeStamp: String,
    var nonceStr: String,
    var sign: String,
    var extData: String = ""
) : PayInfo()
