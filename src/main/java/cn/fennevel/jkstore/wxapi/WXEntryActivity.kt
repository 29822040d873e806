/*
 * Receives the intent that comes back from WeChat and hands it to the WeChat API, with this
 * activity as the result handler. This happens both on creation and when a running instance gets a
 * new intent, and close ends the activity.
 */
package cn.fennevel.jkstore.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import cn.fennevel.thirdmodule.WX_APP_ID
import cn.fennevel.thirdmodule.wx.IWxEnter

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWxEnter {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("微信回调", "分享结果1")
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false)
        api.handleIntent(intent, this)

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.i("微信回调", "分享结果")
        api.handleIntent(intent, this)
    }

    override fun close() {
        finish()
    }
}
