/*
 * Sends WeChat payment requests and relays their results. Constructing a WxPay installs it as the
 * single listener shared through WxPayActivity. pay() saves the three callbacks before sending a
 * PayReq, so results that arrive later through WxPayActivity reach them via onPaySuccess,
 * onPayError and onPayCancel. Only the most recently constructed instance receives results.
 */
package cn.fennevel.thirdmodule.pay.utilpay.wxpay

import android.app.Activity
import cn.fennevel.thirdmodule.WX_APP_ID
import cn.fennevel.thirdmodule.pay.utilpay.ipay.IPay
import cn.fennevel.thirdmodule.pay.utilpay.ipay.PayInfo
import cn.fennevel.thirdmodule.pay.utilpay.ipay.PayWay
import cn.fennevel.thirdmodule.pay.utilpay.ipay.WxPayInfo
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Description:微信
 */
class WxPay(activity: Activity) : IPay(activity), WxPayListener {

    companion object {
        //微信APPKey
        const val APP_ID = "YOUR_WX_APP_ID"
    }

    /**
     * These no-op defaults mean a result delivered before any pay() call is ignored.
     */
    private var paySuccess: (payWay: PayWay) -> Unit = {}
    private var payError: (String, PayWay) -> Unit = { _, _ -> }
    private var payCancel: (String, PayWay) -> Unit = { _, _ -> }

    init {
        WxPayActivity.setOnPayListener(this)
    }

    override fun onPaySuccess() {
        paySuccess(PayWay.WEI_XIN)
    }

    override fun onPayError() {
        payError("支付失败，请重试", PayWay.WEI_XIN)
    }

    override fun onPayCancel() {
        payCancel("支付取消", PayWay.WEI_XIN)
    }

    override fun pay(
        payInfoBean: PayInfo,
        success: (PayWay) -> Unit,
        error: (String, PayWay) -> Unit,
        cancel: (String, PayWay) -> Unit
    ) {
        // The callbacks are saved first because the result comes later through the listener
        // methods, not from this call.
        paySuccess = success
        payError = error
        payCancel = cancel

        // PayInfo is sealed, so this branch means an AliPayInfo, and the error callback is called
        // directly without contacting WeChat.
        if (payInfoBean !is WxPayInfo) {
            error("数据异常，请联系客服", PayWay.WEI_XIN)
            return
        }

        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(mActivity, null)
        iwxapi.registerApp(APP_ID)
        val payReq = PayReq()
        payReq.appId = WX_APP_ID
        payReq.partnerId = payInfoBean.partnerId
        payReq.prepayId = payInfoBean.prepayId
        payReq.packageValue = payInfoBean.packageValue
        payReq.nonceStr = payInfoBean.nonceStr
        payReq.timeStamp = payInfoBean.timeStamp
        payReq.sign = payInfoBean.sign
        payReq.extData = payInfoBean.extData

        //若调起微信失败
        if (!iwxapi.sendReq(payReq)) {
            // A false return from sendReq means WeChat was not launched, and this is reported
            // through the saved error callback with a retry message.
            onPayError()
        }
    }


}
