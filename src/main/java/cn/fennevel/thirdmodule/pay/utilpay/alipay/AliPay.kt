/*
 * Pays an Alipay order. For an AliPayInfo it first asks for network permissions, then calls the
 * Alipay SDK's payV2 with the order info and turns the returned status into the success, error or
 * cancel callback. The work runs on a new thread, the outcome is delivered on the main thread, and
 * the stream is disposed when the activity's view is destroyed. Any other pay-info type fails at
 * once with a data error.
 */
package cn.fennevel.thirdmodule.pay.utilpay.alipay

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity

import cn.fennevel.thirdmodule.pay.utilpay.ipay.AliPayInfo
import cn.fennevel.thirdmodule.pay.utilpay.ipay.IPay
import cn.fennevel.thirdmodule.pay.utilpay.ipay.PayInfo
import cn.fennevel.thirdmodule.pay.utilpay.ipay.PayWay
import cn.fennevel.thirdmodule.pay.utilpay.util.permission.RxPermission
import cn.nekocode.rxlifecycle.LifecycleEvent
import cn.nekocode.rxlifecycle.RxLifecycle

import com.alipay.sdk.app.PayTask

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 阿里支付
 *
 */
class AliPay(activity: Activity) : IPay(activity) {

    private val payWay: PayWay = PayWay.ALI_PAY

    @SuppressLint("CheckResult")
    override fun pay(payInfoBean: PayInfo,
                     success: (PayWay) -> Unit,
                     error: (error: String, payWay: PayWay) -> Unit,
                     cancel: (error: String, payWay: PayWay) -> Unit) {
        if (payInfoBean is AliPayInfo) {
            RxPermission(mActivity).request(
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_WIFI_STATE
            ).map { b ->
                if (!b) {
                    // Denied permissions abort the chain by throwing. The error handler below
                    // recognises this case by its exact message text, so the two strings must stay
                    // identical.
                    throw Exception("没有权限无法支付")
                }
                // payV2 returns the result map synchronously, which is why the chain is moved off
                // the main thread below.
                PayTask(mActivity).payV2(payInfoBean.orderInfo, true)
            }
                    .compose(RxLifecycle.bind(mActivity).disposeObservableWhen<Map<String, String>>(LifecycleEvent.DESTROY_VIEW))
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ map ->
                        val aliPayResult = AliPayResult(map)
                        // For example "6001" goes to cancel, while "8000" and "6004" both give the
                        // same refresh-and-retry error. Unknown codes fall through to a generic
                        // failure.
                        val resultStatus = aliPayResult.resultStatus
                        // 判断resultStatus 为9000则代表支付成功
                        when (resultStatus) {
                            "9000" -> {
                                success.invoke(PayWay.ALI_PAY)
                                return@subscribe
                            }
                            "8000" -> {
                                error.invoke("支付异常，请刷新订单重试", PayWay.ALI_PAY)
                                return@subscribe
                            }
                            "6001" -> {
                                cancel.invoke("您已取消支付", PayWay.ALI_PAY)
                                return@subscribe
                            }
                            "6004" -> {
                                error.invoke("支付异常，请刷新订单重试", PayWay.ALI_PAY)
                                return@subscribe
                            }
                            "6002" -> {
                                error.invoke("网络连接出错，请重试", PayWay.ALI_PAY)
                                return@subscribe
                            }
                            "5000" -> {
                                error.invoke("重复请求，请刷新订单重试", PayWay.ALI_PAY)
                                return@subscribe
                            }
                            else -> {
                                error.invoke("支付失败，请重试", PayWay.ALI_PAY)
                                return@subscribe
                            }
                        }
                    }, { throwable ->
                        if (throwable.message == "没有权限无法支付")
                            // Only the permission failure keeps its own text. Every other
                            // throwable, including one from payV2, is reported as a network error.
                            error.invoke("没有权限无法支付", PayWay.ALI_PAY)
                        else
                            error.invoke("网络异常", PayWay.ALI_PAY)
                    })

        } else {
            // Reported through error rather than by throwing, so callers get the same callback
            // shape.
            error.invoke("数据异常，请联系客服", PayWay.ALI_PAY)
        }


    }


}
