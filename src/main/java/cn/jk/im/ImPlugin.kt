/*
 * Bridges a Flutter method channel named "im" to the chat account helpers and the chat screen.
 * Constructing the handler initializes the SDK, and onMethodCall then dispatches by method name.
 * Arguments are checked before any SDK call. Asynchronous outcomes are moved onto the activity's
 * UI thread before the Flutter result is answered.
 */
package cn.jk.im

import android.app.Activity

import cn.jk.im.extend.ChatActivity
import cn.jk.im.util.IntentBuilder

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import io.flutter.plugin.common.PluginRegistry.Registrar

class ImPlugin(val activity: Activity) : MethodCallHandler {

    companion object {
        @JvmStatic
        fun registerWith(registrar: Registrar) {
            // Without a foreground activity no channel is registered, so Dart calls on "im" find
            // no handler.
            if (registrar.activity() == null) {
                return
            }
            val channel = MethodChannel(registrar.messenger(), "im")
            channel.setMethodCallHandler(ImPlugin(registrar.activity()))
        }
    }

    init {
        // Runs SDK setup on every construction, before any channel call can reach onMethodCall.
        CecModel.init(activity)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "isLogin" -> {
                result.success(CecModel.isLogin())
            }

            "login" -> {
                // Both keys are checked first, so the non-null assertions below never see a
                // missing or null value; when both are missing, only the user name error is
                // reported.
                if (!checkData(call, "userName")) {
                    result.error("MissParams", "缺少用户名", null)
                    return
                }
                if (!checkData(call, "password")) {
                    result.error("MissParams", "缺少密码", null)
                    return
                }
                CecModel.login(
                    call.argument<String>("userName")!!,
                    call.argument<String>("password")!!,
                    object :
                        CecCallBack {
                        override fun onSuccess() {
                            // Flutter results must be answered on the platform main thread, and
                            // the SDK callbacks are not switched there.
                            activity.runOnUiThread {
                                result.success(true)
                            }
                        }

                        override fun onError(code: Int, error: String?) {
                            activity.runOnUiThread {
                                // The numeric SDK code is dropped; Dart receives only the message
                                // under a fixed code.
                                result.error("UNAVAILABLE", error, null)
                            }
                        }

                        // Progress is ignored, so the Dart future completes only on success or
                        // error.
                        override fun onProgress(progress: Int, status: String?) {
                        }
                    })
            }

            "logout" -> {
                CecModel.logout(object : CecCallBack {
                    override fun onSuccess() {
                        activity.runOnUiThread {
                            result.success(true)
                        }
                    }

                    override fun onError(code: Int, error: String?) {
                        activity.runOnUiThread {
                            result.error("UNAVAILABLE", error, null)
                        }
                    }

                    override fun onProgress(progress: Int, status: String?) {
                    }

                })
            }

            "goIMConversations" -> {
                val intent = IntentBuilder(activity).setTargetClass(ChatActivity::class.java).setServiceIMNumber("YOUR_SERVICE_IM_NUMBER").setTitleName("在线客服").build()
                activity.startActivity(intent)
                // Replies right after launching, without waiting for the chat screen to close.
                result.success(null)
            }
            else -> {
                result.notImplemented()
            }
        }
    }

    /**
     * True when the key is present in the arguments with a non-null value.
     */
    private fun checkData(call: MethodCall, key: String): Boolean {
        return when {
            call.hasArgument(key) && call.argument<Any>(key) != null -> true
            else -> false
        }
    }
}
