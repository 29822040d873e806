/*
 * Checks, without prompting, whether every given permission is already granted. The check runs on
 * subscription, and an empty list emits true.
 */
package cn.fennevel.thirdmodule.pay.utilpay.util.permission

import android.app.Activity
import android.content.pm.PackageManager
import android.support.v4.content.ContextCompat

import io.reactivex.Observable

/**
 * Description:权限检查, 发出 true 表示所有权限都已授予
 */
class RxPermission(private val activity: Activity) {

    fun request(vararg permissions: String): Observable<Boolean> =
        Observable.fromCallable {
            permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
        }
}
