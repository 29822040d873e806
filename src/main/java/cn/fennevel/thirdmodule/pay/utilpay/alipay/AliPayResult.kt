/*
 * Copies the three payV2 result fields into nullable properties. A null map or a missing key
 * leaves that property null.
 */
package cn.fennevel.thirdmodule.pay.utilpay.alipay

/**
 * Description:支付宝 payV2 返回的结果 (resultStatus, result, memo)
 */
class AliPayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
