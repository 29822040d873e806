/*
 * Pays an order with coupon credit through three chained server requests that all report to this
 * object. toPay sends a "Qual" request. If the returned balance covers the amount, JkPayDialog
 * collects a password and onPsdInputEnough sends "checkPwd", and a correct password then triggers
 * the "pay" request. Every response arrives in onResultSuccess or onResultFailure, which tell the
 * steps apart by the sequence id set on each request. The payInfoBean stored by toPay is read by
 * every later step, so toPay must run first; outcomes go out through the inherited onPaySuccess,
 * onPayError and onPayCancel.
 */
package cn.fennevel.paylib.pay.jkpay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import cn.fennevel.paylib.netwrok.domain.PayInfoBean;
import cn.fennevel.paylib.netwrok.request.JKCouponRequest;
import cn.fennevel.paylib.netwrok.response.JkCouponResponse;
import cn.fennevel.paylib.pay.JKPay;
import cn.fennevel.paylib.pay.PayWay;
import cn.fennevel.paylib.pay.jkpay.ui.JkPayDialog;
import cn.fennevel.paylib.pay.jkpay.ui.couponpsd.CouponPsdActivity;

import com.lorvorix.utillib.utils.ToastUtil;
import com.lorvorix.utillib.widget.LoadingDialog;
import com.lorvorix.utillib.widget.PayPsdView;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class JkCouponPay extends JKPay implements PayPsdView.OnPsdInputEnoughListener, IJsonResultListener, JkPayDialog.OnCloseListener {
    /**
     * Sequence ids let the shared result callbacks tell which step a response answers: 100 is
     * qualification, 200 is the password check and 300 is payment.
     */
    private static final int CHECK_QUAL = 100;
    private static final int CHECK_CHECK = 200;
    private static final int CHECK_PAY = 300;

    public JkCouponPay(Activity activity) {
        super(activity);
    }

    private PayInfoBean payInfoBean;
    /**
     * Password failure count as last reported by the server on a "checkPwd" error. It starts at 0;
     * once it reaches 3, onPsdInputEnough cancels without asking the server again.
     */
    private int errorCount;

    @Override
    protected void toPay(PayInfoBean payInfoBean) {
        // Kept for the password and pay steps, which read userId, payAmount and paySn from it.
        this.payInfoBean = payInfoBean;
        JKCouponRequest request = new JKCouponRequest();
        request.act = "Qual";
        request.setRequestSequenceId(CHECK_QUAL);
        request.userId = payInfoBean.getUserId();
        RequestBuilder builder = new RequestBuilder(getActivity());
        builder.setRequest(request);
        // No loading dialog is shown for this first request, although both result callbacks
        // dismiss one for every response.
        OkHttpManagement.getInstance().addRequest(builder, this);
    }


    @Override
    public void onPsdInputEnough(String psd) {
        // Local lockout: after an error response has set errorCount to 3, the entered password is
        // not sent, and the payment is cancelled with a locked-password toast.
        if (errorCount >= 3) {
            onPayCancel();
            ToastUtil.showToast(getActivity(), "密码已锁定，请修改特惠券密码");
        } else {
            // Blocks the screen until the response arrives; each result callback dismisses it
            // first.
            LoadingDialog.show(getActivity().getFragmentManager(), false);
            JKCouponRequest request = new JKCouponRequest();
            request.act = "checkPwd";
            request.setRequestSequenceId(CHECK_CHECK);
            request.userId = payInfoBean.getUserId();
            request.pwd = psd;
            RequestBuilder builder = new RequestBuilder(getActivity());
            builder.setRequest(request);
            OkHttpManagement.getInstance().addRequest(builder, this);
        }
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        LoadingDialog.dismiss(getActivity().getFragmentManager());
        // Only a failed pay step is reported through onPayError. Failures of the qualification or
        // password steps only toast the message and call none of the outcome methods.
        switch (response.getRequestSequenceId()) {
            case CHECK_PAY:
                onPayError(response.getErrMsg());
                break;
            default:
                ToastUtil.showToast(getActivity(), response.getErrMsg());
                break;
        }
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        LoadingDialog.dismiss(getActivity().getFragmentManager());
        switch (response.getRequestSequenceId()) {
            case CHECK_QUAL:
                JkCouponResponse response1 = ((JkCouponResponse) response);
                switch (response1.getStatus()) {
                    case "success":
                        // payAmount must parse as a number, or parseDouble throws. Example: a
                        // balance of 20.0 against "25.5" is short, so the payment is cancelled and
                        // the user is told to pick another method.
                        if (response1.getPayMoney() < Double.parseDouble(payInfoBean.getPayAmount())) {
                            onPayCancel();
                            ToastUtil.showToast(getActivity(), "您的特惠券不足，请更换支付方式");
                        } else {
                            // JkPayDialog is a support DialogFragment, so it can only be shown
                            // from a FragmentActivity. This object receives both its finished
                            // password and its close event.
                            if (getActivity() instanceof FragmentActivity) {
                                JkPayDialog
                                        .show(((FragmentActivity) getActivity()).getSupportFragmentManager(), this, this, payInfoBean.getUserId());
                            } else {
                                ToastUtil.showToast(getActivity(), "界面使用错误，无法弹出密码窗口");
                            }
                        }
                        break;
                    // "non" means no coupon password is set. The payment is cancelled first, then
                    // a dialog offers to open CouponPsdActivity in mode "1" for this user.
                    case "non":
                        onPayCancel();
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("您还没有特惠券密码,是否进行设置");
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CouponPsdActivity.startActivity(getActivity(), "1", payInfoBean.getUserId());
                            }
                        });
                        builder.show();
                        break;
                    // The server reports the password as already locked by too many errors, so the
                    // payment ends as cancelled.
                    case "error":
                        ToastUtil.showToast(getActivity(), "由于错误过多，密码已经锁死，请修改特惠券密码");
                        onPayCancel();
                        break;
                }
                break;
            case CHECK_CHECK:
                JkCouponResponse response2 = ((JkCouponResponse) response);
                switch (response2.getStatus()) {
                    case "success":
                        // Closes the password dialog before the pay request; the FragmentActivity
                        // check matches the one used when it was shown.
                        if (getActivity() instanceof FragmentActivity) {
                            JkPayDialog
                                    .dismiss(((FragmentActivity) getActivity()).getSupportFragmentManager());
                        }
                        LoadingDialog.show(getActivity().getFragmentManager(), false);
                        JKCouponRequest request = new JKCouponRequest();
                        request.act = "pay";
                        request.payAmount = payInfoBean.getPayAmount();
                        request.paySn = payInfoBean.getPaySn();
                        request.setRequestSequenceId(CHECK_PAY);
                        request.userId = payInfoBean.getUserId();
                        RequestBuilder builder = new RequestBuilder(getActivity());
                        builder.setRequest(request);
                        OkHttpManagement.getInstance().addRequest(builder, this);
                        break;
                    case "error":
                        // The count is taken from the server rather than incremented locally. The
                        // dialog stays open for another try, and the toast shows, for example, 2
                        // failures out of the 3 allowed.
                        errorCount = ((JkCouponResponse) response).getCount();
                        ToastUtil.showToast(getActivity(), "密码错误" + errorCount + "次,3次错误将会锁定密码");
                        break;
                }
                break;
            case CHECK_PAY:
                // Reached only when the pay request succeeds; the response body is not inspected.
                onPaySuccess(PayWay.JK_COUPON_PAY);
                break;
        }
    }

    @Override
    public void onClose() {
        // Closing the password dialog by its close icon or the back key ends the payment as
        // cancelled.
        onPayCancel();
    }
}
