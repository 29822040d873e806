/*
 * Starts a WeChat OAuth login for a Flutter method call, and answers its MethodChannel.Result once
 * IWxEnter's listener reports the login outcome.
 */
package unnamed

import android.app.Activity

import cn.fennevel.thirdmodule.WX_APP_ID
import cn.fennevel.thirdmodule.wx.IWxEnter
import cn.fennevel.thirdmodule.wx.WxLoginListener

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.flutter.plugin.common.MethodChannel

object WxchatLogin {

  fun login(activity: Activity, result: MethodChannel.Result) {

    val api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, false)
    val req = SendAuth.Req()

    req.scope = "snsapi_userinfo"

    req.state = "none"

    // The listener is registered before sendReq so the reply has a receiver. Success passes the
    // auth code to Dart, errors reply with code 1001, and cancellation replies with 1002.
    IWxEnter.setOnLoginListener(object : WxLoginListener {
      override fun onLoginSuccess(code: String) {
        result.success(code)
      }

      override fun onLoginError(msg: String) {
        result.error("1001", msg, null)
      }

      override fun onLoginCancel() {
        result.error("1002", "取消授权", null)
      }
    })

    api.sendReq(req)
  }

}
