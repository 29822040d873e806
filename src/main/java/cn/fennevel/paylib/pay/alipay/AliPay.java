/*
 * Pays through Alipay in two steps: toPay sends an AliPayRequest with the order number and amount,
 * and onResultSuccess passes the returned order string to PayTask.payV2. payV2 runs on a new
 * thread, its result map is read on the main thread, and its resultStatus becomes onPaySuccess,
 * onPayCancel or onPayError. A server failure or an exception during payV2 also ends in
 * onPayError.
 */
package cn.fennevel.paylib.pay.alipay;

import android.app.Activity;

import cn.fennevel.paylib.netwrok.domain.PayInfoBean;
import cn.fennevel.paylib.netwrok.request.AliPayRequest;
import cn.fennevel.paylib.netwrok.response.AliPayResponse;
import cn.fennevel.paylib.pay.JKPay;
import cn.fennevel.paylib.pay.PayWay;

import com.alipay.sdk.app.PayTask;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.Callable;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 阿里支付: 先向服务器下单(jkact Alipay)取得订单信息, 再交给支付宝 SDK(同 thirdmodule 的 AliPay)
 */
public class AliPay extends JKPay implements IJsonResultListener {

    public AliPay(Activity activity) {
        super(activity);
    }

    @Override
    protected void toPay(PayInfoBean payInfoBean) {
        AliPayRequest request = new AliPayRequest();
        // Order number and amount both come from the PayInfoBean given to pay.
        request.orderSn = payInfoBean.getPaySn();
        request.totalFee = payInfoBean.getPayAmount();
        RequestBuilder builder = new RequestBuilder(getActivity());
        builder.setRequest(request);
        // Passing this makes the reply arrive in onResultSuccess or onResultFailure.
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        // The reply is taken to be an AliPayResponse; str is the order string payV2 expects.
        final String orderInfo = ((AliPayResponse) response).getStr();
        // payV2 blocks until the user finishes, so it runs on a new thread and the result comes
        // back on the main thread.
        Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                return new PayTask(getActivity()).payV2(orderInfo, true);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> map) {
                        // A missing resultStatus is null, matches none of the codes and ends as
                        // the generic failure message.
                        onAliPayResult(map.get("resultStatus"));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any Throwable from payV2 or from the callback ends the pay with the same
                        // network message.
                        onPayError("网络异常");
                    }
                });
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // The server's own message is shown to the user as is.
        onPayError(response.getErrMsg());
    }

    /**
     * resultStatus 为9000则代表支付成功, 6001 是用户取消, 其余按支付宝的结果码提示
     */
    private void onAliPayResult(String resultStatus) {
        // Each code is compared as a String with the constant first, so a null code cannot throw;
        // for example 6001 gives onPayCancel and 6004 gives the same message as 8000.
        if ("9000".equals(resultStatus)) {
            onPaySuccess(PayWay.ALI_PAY);
        } else if ("6001".equals(resultStatus)) {
            onPayCancel();
        } else if ("8000".equals(resultStatus) || "6004".equals(resultStatus)) {
            onPayError("支付异常，请刷新订单重试");
        } else if ("6002".equals(resultStatus)) {
            onPayError("网络连接出错，请重试");
        } else if ("5000".equals(resultStatus)) {
            onPayError("重复请求，请刷新订单重试");
        } else {
            onPayError("支付失败，请重试");
        }
    }
}
