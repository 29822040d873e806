/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent pass the launching intent to an IWXAPI
 * built with WX_APP_ID, which calls back onResp. A pay response goes first to paylib's
 * WxPayActivity.onWxPayResp; only when that returns false do the inherited onPaySuccess,
 * onPayCancel or onPayErrOr run. onResp always finishes the activity.
 */
package cn.fennevel.jkstore.wxapi

import android.content.Intent
import android.os.Bundle

import cn.fennevel.thirdmodule.WX_APP_ID
import cn.fennevel.thirdmodule.pay.utilpay.wxpay.WxPayActivity

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付回调: 微信把支付结果交给这个页面, 再转给 paylib 的 WxPay 或 thirdmodule 的 WxPay
 */
class WXPayEntryActivity : WxPayActivity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so getIntent returns the new one, not the one that first
        // created the activity.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        // paylib's WxPay (the native ChoosePay path) hears the answer first, else the Flutter wxPay
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX && !cn.fennevel.paylib.pay.wxpay.WxPayActivity.onWxPayResp(resp.errCode)) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> onPaySuccess()
                BaseResp.ErrCode.ERR_USER_CANCEL -> onPayCancel()
                else -> onPayErrOr()
            }
        }
        // Runs for every response type, not only pay responses.
        finish()
    }
}
