/*
 * Holds one static WxPayListener for the pending WeChat payment and routes the result to it.
 * onWxPayResp uses the listener once and then clears it. It maps errCode 0 to success, -2 to
 * cancel and any other code to error. The protected onPay methods report without clearing it, and
 * show a toast when none is set.
 */
package cn.fennevel.paylib.pay.wxpay;

import android.app.Activity;
import android.widget.Toast;

/**
 * 微信回调页
 */

public class WxPayActivity extends Activity {
    /**
     * Static so the listener outlives any single activity instance; any instance's onDestroy
     * clears it.
     */
    private static WxPayListener onPayListener;

    /**
     * 设置微信支付回调
     * @param api           微信支付对象
     * @param onPayListener 支付结果监听
     */
    public static void setOnPayListener(WxPay api, WxPayListener onPayListener) {
        // The api argument is not used; only the listener is stored.
        WxPayActivity.onPayListener = onPayListener;
    }

    /**
     * WeChat answers only cn.fennevel.jkstore.wxapi.WXPayEntryActivity (a thirdmodule WxPayActivity),
     * which hands the answer here first; false when no WxPay waits for one.
     */
    public static boolean onWxPayResp(int errCode) {
        WxPayListener listener = onPayListener;
        // Cleared before dispatch so a repeated response cannot fire the same listener twice.
        onPayListener = null;
        if (listener == null) {
            return false;
        }
        if (errCode == 0) {
            listener.onPaySuccess();
        } else if (errCode == -2) {
            listener.onPayCancel();
        } else {
            listener.onPayError();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        onPayListener = null;
        super.onDestroy();
    }

    protected void onPaySuccess() {
        if (onPayListener != null) {
            onPayListener.onPaySuccess();
        } else {
            Toast.makeText(this, "未设置支付监听WxPayActivity", Toast.LENGTH_SHORT).show();
        }

    }

    protected void onPayErrOr() {
        if (onPayListener != null) {
            onPayListener.onPayError();
        } else {
            Toast.makeText(this, "未设置支付监听WxPayActivity", Toast.LENGTH_SHORT).show();
        }

    }

    protected void onPayCancel() {
        if (onPayListener != null) {
            onPayListener.onPayCancel();
        } else {
            Toast.makeText(this, "未设置支付监听WxPayActivity", Toast.LENGTH_SHORT).show();
        }
    }
}
