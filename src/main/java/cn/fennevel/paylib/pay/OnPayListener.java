/*
 * Callbacks for the three ways a payment ends: error with a message, success with its PayWay, or
 * cancel.
 */
package cn.fennevel.paylib.pay;

public interface OnPayListener {
    void onPayError(String msg);

    void onPaySuccess(PayWay payWay);

    void onPayCancel();
}
