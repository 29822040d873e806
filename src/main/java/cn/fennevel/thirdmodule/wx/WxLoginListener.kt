/*
 * Receives the outcome of a WeChat login that the caller started.
 */
package cn.fennevel.thirdmodule.wx

interface WxLoginListener {
    fun onLoginSuccess(code: String)
    fun onLoginCancel()
    fun onLoginError(msg: String)
}
