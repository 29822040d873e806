/*
 * Wraps the chat SDK's client singleton for setup, registration, login, logout and login-state
 * queries. init must run first: it sets the app key and tenant, then sets up the UI layer only
 * when client initialization succeeds. Each account method passes the SDK's callback straight
 * through to a CecCallBack. Both login paths are the exception: they report success at once when a
 * prior login is already recorded.
 */
package cn.jk.im

import android.content.Context

import com.hyphenate.chat.ChatClient
import com.hyphenate.helpdesk.callback.Callback

object CecModel {

    fun init(context: Context) {
        val options = ChatClient.Options()
        options.appkey = "YOUR_ORG#YOUR_APP"
        options.tenantId = "YOUR_TENANT_ID"
        // A failed client init returns early, leaving UIProvider uninitialized.
        if (!ChatClient.getInstance().init(context.applicationContext, options)) {
            return
        }
        UIProvider.getInstance().init(context.applicationContext)
    }

    fun register(userName: String, password: String, callBack: CecCallBack) {
        // Outcomes are relayed as they come with no thread switch here, so callers that need the
        // main thread must post there themselves, as ImPlugin does.
        ChatClient.getInstance().register(userName, password, object : Callback {
            override fun onSuccess() {
                callBack.onSuccess()
            }

            override fun onError(code: Int, error: String?) {
                callBack.onError(code, error)
            }

            override fun onProgress(progress: Int, status: String?) {
                callBack.onProgress(progress, status)
            }
        })
    }

    fun login(userName: String, password: String, callBack: CecCallBack) {
        // Success is reported synchronously with no server call, even if userName differs from the
        // account already logged in.
        if (ChatClient.getInstance().isLoggedInBefore) {
            callBack.onSuccess()
            return
        }
        ChatClient.getInstance().login(userName, password, object : Callback {
            override fun onSuccess() {
                callBack.onSuccess()
            }

            override fun onError(code: Int, error: String?) {
                callBack.onError(code, error)
            }

            override fun onProgress(progress: Int, status: String?) {
                callBack.onProgress(progress, status)
            }
        })
    }

    fun loginWithToken(userName: String, token: String, callBack: CecCallBack) {
        if (ChatClient.getInstance().isLoggedInBefore) {
            callBack.onSuccess()
            return
        }

        ChatClient.getInstance().loginWithToken(userName, token, object : Callback {
            override fun onSuccess() {
                callBack.onSuccess()
            }

            override fun onError(code: Int, error: String?) {
                callBack.onError(code, error)
            }

            override fun onProgress(progress: Int, status: String?) {
                callBack.onProgress(progress, status)
            }
        })
    }

    fun logout(callBack: CecCallBack? = null) {
        // With a null callBack the logout still runs and its outcome is discarded.
        ChatClient.getInstance().logout(true, object : Callback {
            override fun onSuccess() {
                callBack?.onSuccess()
            }

            override fun onError(code: Int, error: String?) {
                callBack?.onError(code, error)
            }

            override fun onProgress(progress: Int, status: String?) {
                callBack?.onProgress(progress, status)
            }
        })
    }

    fun isLogin(): Boolean {
        // Same flag that both login methods check for their early return.
        return ChatClient.getInstance().isLoggedInBefore
    }
}
