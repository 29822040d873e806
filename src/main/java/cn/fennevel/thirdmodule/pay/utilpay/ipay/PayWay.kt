package cn.fennevel.thirdmodule.pay.utilpay.ipay

/**
 * Description:支付 通道
 */
enum class PayWay {
    /**
     * Passed back to every callback so one handler can tell channels apart.
     */
    WEI_XIN,//微信
    ALI_PAY//支付宝
}
