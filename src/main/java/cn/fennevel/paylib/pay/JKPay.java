/*
 * Base of every payment method here. pay stores the caller's listener and then calls the
 * subclass's toPay. The subclass later reports through onPaySuccess, onPayError or onPayCancel,
 * and each of these forwards to the stored listener if there is one.
 */
package cn.fennevel.paylib.pay;

import android.app.Activity;

import cn.fennevel.paylib.netwrok.domain.PayInfoBean;

/**
 * 支付的基类: pay 记下结果监听后交给子类的 toPay 去支付, 子类用 onPaySuccess/onPayError/onPayCancel
 * 报告结果
 */
public abstract class JKPay {
    private final Activity activity;
    /**
     * Replaced on each pay call, so the latest caller gets the results; a null listener makes
     * results drop silently.
     */
    private OnPayListener onPayListener;

    public JKPay(Activity activity) {
        this.activity = activity;
    }

    protected Activity getActivity() {
        return activity;
    }

    /**
     * @param payInfoBean   支付订单信息
     * @param onPayListener 支付结果监听
     */
    public void pay(PayInfoBean payInfoBean, OnPayListener onPayListener) {
        this.onPayListener = onPayListener;
        // The listener is stored before toPay so a result reported during toPay still reaches it.
        toPay(payInfoBean);
    }

    protected abstract void toPay(PayInfoBean payInfoBean);

    protected void onPaySuccess(PayWay payWay) {
        if (onPayListener != null) {
            onPayListener.onPaySuccess(payWay);
        }
    }

    protected void onPayError(String msg) {
        if (onPayListener != null) {
            onPayListener.onPayError(msg);
        }
    }

    protected void onPayCancel() {
        if (onPayListener != null) {
            onPayListener.onPayCancel();
        }
    }
}
