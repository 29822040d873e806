/*
 * Receives the outcome of a WeChat share that the caller started.
 */
package cn.fennevel.thirdmodule.wx

interface WxShareListener {
    fun onShareCancel()
    fun onShareError(msg: String)
    fun onShareSuccess()
}
