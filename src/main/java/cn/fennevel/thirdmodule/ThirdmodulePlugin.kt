/*
 * Bridges the Flutter channel "thirdmodule" to WeChat share, WeChat login, WeChat Pay and Alipay.
 * Calls arrive in onMethodCall, which dispatches on the method name. Payment calls build a
 * pay-info object from the arguments and map the pay manager's three callbacks onto the Flutter
 * result. Sharing runs on a worker thread and, if the share call returns true, registers a
 * listener on IWxEnter that sends the final reply. Login, pay and share calls use the current
 * activity, which the activity-aware callbacks keep up to date, or which registerWith sets under
 * the older embedding.
 */
package cn.fennevel.thirdmodule

import android.app.Activity

import cn.fennevel.thirdmodule.pay.utilpay.ipay.AliPayInfo
import cn.fennevel.thirdmodule.pay.utilpay.ipay.PayWay
import cn.fennevel.thirdmodule.pay.utilpay.ipay.WxPayInfo
import cn.fennevel.thirdmodule.wx.IWxEnter
import cn.fennevel.thirdmodule.wx.WxShareListener
import cn.fennevel.thirdmodule.wx.share.WechatShare
import cn.ixsabex.utilpay.PayManager

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.PluginRegistry

import unnamed.WxchatLogin

//微信
val WX_APP_ID = "YOUR_WX_APP_ID"

public class ThirdmodulePlugin() : FlutterPlugin, MethodCallHandler, ActivityAware {
    /**
     * Set from the activity binding or the registrar. Login, pay and share calls dereference it
     * with !!, so they need an attached activity.
     */
    var  activity: Activity? = null
    private var channel: MethodChannel? = null
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        // Newer embedding path. registerWith below sets up the same channel name for the older
        // one.
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "thirdmodule")
        channel!!.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "weChat_share"->{
                wxShare(call,result)
            }
            "weChat_login" -> {
                WxchatLogin.login(activity!!, result)
            }
            "wxPay" -> {
                // All six arguments must be present, because a missing one makes !! throw before
                // any payment starts.
                val timeStamp = call.argument<String>("timeStamp")!!
                val prepayId = call.argument<String>("prepayId")!!
                val partnerId = call.argument<String>("partnerId")!!
                val nonceStr = call.argument<String>("nonceStr")!!
                val packageValue = call.argument<String>("packageValue")!!
                val sign = call.argument<String>("sign")!!
                var info = WxPayInfo(partnerId, prepayId, packageValue, timeStamp, nonceStr, sign)
                // Success replies true and an error replies with code "支持错误" and the message. A
                // cancel replies false rather than an error, so Dart sees a user cancel as false.
                PayManager.create(PayWay.WEI_XIN, activity!!)
                    .pay(info!!, { result.success(true) }, { msg: String, _: PayWay -> result.error("支持错误", msg, null as Any?) }) { _: String, _: PayWay -> result.success(false) }
            }
            "alipay" -> {
                // The single payInfo string is wrapped in AliPayInfo, and the callbacks are mapped
                // the same way as for WeChat Pay.
                val payInfo = call.argument<String>("payInfo")!!
                val info = AliPayInfo(payInfo)
                PayManager.create(PayWay.ALI_PAY, activity!!)
                    .pay(info!!, { result.success(true) }, { msg: String, _: PayWay -> result.error("支持错误", msg, null as Any?) }) { _: String, _: PayWay -> result.success(false) }
            }

            else -> result.notImplemented()
        }
    }
    private fun wxShare(call: MethodCall, result: MethodChannel.Result) {
        // Both keys are only checked for presence; the other arguments are read later inside the
        // worker thread.
        if(!call.hasArgument("type")||!call.hasArgument("session"))
        {
            result.error("101","缺少必要分享参数",null)
            return
        }
        val type = call.argument<String>("type")
        var suc = false

        // "webPage" or "image" selects the kind of share. Any other value, including a null type,
        // replies notImplemented.
        when(type)
        {
            "webPage"-> {
                // With thumbData the thumbnail bytes are sent directly; otherwise thumbUrl must be
                // given.
                if (call.hasArgument("thumbData"))
                {
                    // Runs off the platform thread. Any exception, such as a missing argument or a
                    // null activity, becomes false and leads to the failure reply.
                    Thread{
                        kotlin.run {
                            suc = try {
                                val pageUrl = call.argument<String>("pageUrl")!!
                                val title = call.argument<String>("title")!!
                                val description = call.argument<String>("description")!!
                                val thumbData = call.argument<ByteArray>("thumbData")!!
                                val session = call.argument<Boolean>("session")!!
                                WechatShare.shareWebData(pageUrl, title, description, thumbData, activity!!, session)
                            } catch ( ex: Exception) {
                                false
                            }
                            handleResult(suc, result)
                        }
                    }.start()

                }
                else
                {
                    Thread{
                        kotlin.run {
                            suc = try {
                                val pageUrl = call.argument<String>("pageUrl")!!
                                val title = call.argument<String>("title")!!
                                val description = call.argument<String>("description")!!
                                val thumbUrl = call.argument<String>("thumbUrl")!!
                                val session = call.argument<Boolean>("session")!!
                                WechatShare.shareWebUrl(pageUrl, title, description, thumbUrl, activity!!, session)
                            } catch ( ex: Exception) {
                                false
                            }
                            handleResult(suc, result)
                        }
                    }.start()


                }
            }
            "image"  ->
            {
                // imageData bytes take precedence; without them imageUrl is required.
                if(call.hasArgument("imageData"))
                {

                    Thread{

                        kotlin.run {
                            suc = try {
                                val imageData = call.argument<ByteArray>("imageData")!!
                                val session = call.argument<Boolean>("session")!!
                                WechatShare.shareImageData(imageData, activity!!, session)
                            } catch ( ex: Exception) {
                                false
                            }
                            handleResult(suc, result)

                        }
                    }.start()


                }
                else
                {
                    Thread{


                        kotlin.run {
                            suc = try {
                                val imageUrl = call.argument<String>("imageUrl")!!
                                val session = call.argument<Boolean>("session")!!
                                WechatShare.shareImageUrl(imageUrl, activity!!, session)
                            } catch ( ex: Exception) {
                                false
                            }
                            handleResult(suc, result)
                        }
                    }.start()

                }
            }
            else -> result.notImplemented()
        }

    }
    /**
     * Called on the worker thread, so every reply is posted to the UI thread with runOnUiThread,
     * because Flutter results are answered on the platform thread.
     */
    private fun handleResult(suc:Boolean,result: MethodChannel.Result)
    {
        // On true no reply is sent yet. The listener registered on IWxEnter replies true, "1001"
        // with the message, or "1002", depending on which of its methods is called.
        if(suc) {
            IWxEnter.setOnShareListener(object : WxShareListener {
                override fun onShareSuccess() {
                    activity?.runOnUiThread { result.success(true) }
                }

                override fun onShareError(msg: String) {
                    activity?.runOnUiThread { result.error("1001", msg, null) }
                }

                override fun onShareCancel() {
                    activity?.runOnUiThread { result.error("1002", "取消授权", null) }
                }

            })
        }
        else
            activity?.runOnUiThread { result.error("1003", "分享失败", null) }
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
    }

    override fun onDetachedFromActivity() {
        // The activity reference is released here.
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        // Picks up the recreated activity after a configuration change.
        activity = binding.activity
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    /**
     * The old activity stays referenced until the reattach callback replaces it.
     */
    override fun onDetachedFromActivityForConfigChanges() {}

    companion object {


        /** Plugin registration.  */
        @JvmStatic
        fun registerWith(registrar: PluginRegistry.Registrar) {
            // Older-embedding registration: the activity is taken from the registrar once here
            // rather than through the activity callbacks.
            val plugin = ThirdmodulePlugin()
            plugin.channel = MethodChannel(registrar.messenger(), "thirdmodule")
            plugin.activity = registrar.activity()
            plugin.channel!!.setMethodCallHandler(plugin)
        }
    }



}
