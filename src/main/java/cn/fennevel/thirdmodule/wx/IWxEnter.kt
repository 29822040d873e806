/*
 * Receives the WeChat SDK's request and response callbacks and passes each response's result to
 * the login and share listeners held in the companion object. Callers register a listener before
 * they start a login or share. When onResp runs, it reports success, cancel or an error, then
 * clears both listeners and calls close() on every path, so each registration serves one response.
 * Implementers supply close() and act as the SDK's event handler.
 */
package cn.fennevel.thirdmodule.wx

import android.util.Log

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

interface IWxEnter : IWXAPIEventHandler {

    /**
     * The listeners are stored in the companion, so all implementers share one pair, and setting a
     * new listener replaces the previous one.
     */
    companion object {
        private var onLoginListener: WxLoginListener? = null
        private var onShareListener: WxShareListener? = null

        fun setOnLoginListener(onLoginListener: WxLoginListener) {
            this.onLoginListener = onLoginListener
        }

        fun setOnShareListener(onShareListener: WxShareListener) {
            this.onShareListener = onShareListener
        }
    }

    fun close()
    /**
     * Incoming requests are only logged, and no listener is notified.
     */
    override fun onReq(req: BaseReq?) {
        Log.i("IWxEnter", "req" + req)
    }

    override fun onResp(resp: BaseResp?) {
        Log.i("IWxEnter", "resp${resp?.type}")
        // A null response is reported as an error to whichever listeners are set, then the same
        // cleanup as the other branches runs.
        resp ?: let {
            onLoginListener?.onLoginError("数据异常")
            onShareListener?.onShareError("数据异常")
            onLoginListener = null
            onShareListener = null
            close()
            return
        }
        when (resp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                // Auth responses are cast to SendAuth.Resp so that their code can be handed to the
                // login listener on success.
                val authResp = resp as SendAuth.Resp
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        onLoginListener?.onLoginSuccess(authResp.code)
                        onShareListener?.onShareSuccess()
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        onLoginListener?.onLoginCancel()
                        onShareListener?.onShareCancel()
                    }
                    BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                        onLoginListener?.onLoginError("用户拒绝授权")
                        onShareListener?.onShareError("用户拒绝授权")
                    }
                    else -> {
                        onLoginListener?.onLoginError("未知错误")
                        onShareListener?.onShareError("未知错误")
                    }
                }
                // Clearing the listeners after reporting keeps a later response from reaching
                // listeners that were registered for this request.
                onLoginListener = null
                onShareListener = null
                close()
            }
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> onShareListener?.onShareSuccess()
                    BaseResp.ErrCode.ERR_AUTH_DENIED -> onShareListener?.onShareError("分享失败")
                    BaseResp.ErrCode.ERR_USER_CANCEL -> onShareListener?.onShareCancel()
                    else -> onShareListener?.onShareError("分享取消")
                }
                onLoginListener = null
                onShareListener = null
                close()
            }
            else -> {
                onLoginListener = null
                onShareListener = null
                close()
            }
        }
    }
}
