package cn.fennevel.thirdmodule.pay.utilpay.ipay

/**
 * Description:支付信息抽象类
 */
sealed class PayInfo
