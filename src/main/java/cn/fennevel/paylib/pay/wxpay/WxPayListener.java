package cn.fennevel.paylib.pay.wxpay;

/**
 * Exactly one of these methods runs per onWxPayResp call that finds a listener.
 */
interface WxPayListener {
    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
