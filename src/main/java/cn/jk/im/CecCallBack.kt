/*
 * Listener for asynchronous chat account outcomes: success, error or progress.
 */
package cn.jk.im

interface CecCallBack {
    fun onSuccess()
    fun onError(code: Int, error: String?)
    fun onProgress(progress: Int, status: String?)

}
