/*
 * Pays through WeChat in two steps: toPay asks the server for prepay data with a WxPayRequest, and
 * onResultSuccess copies that data into a PayReq and launches WeChat. The answer comes back later
 * through the listener the constructor gives WxPayActivity, which turns it into onPaySuccess,
 * onPayError or onPayCancel. So a WxPay must exist before the answer arrives, and any error clears
 * that listener.
 */
package cn.fennevel.paylib.pay.wxpay;

import android.app.Activity;

import cn.fennevel.paylib.netwrok.domain.PayInfoBean;
import cn.fennevel.paylib.netwrok.domain.WxPayInfo;
import cn.fennevel.paylib.netwrok.request.WxPayRequest;
import cn.fennevel.paylib.netwrok.response.WxPayResponse;
import cn.fennevel.paylib.pay.JKPay;
import cn.fennevel.paylib.pay.PayWay;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 微信支付: 先向服务器下单(jkact wxpay)取得预支付信息, 再调起微信(同 thirdmodule 的 WxPay);
 * 结果由 WxPayActivity 转回来
 */
public class WxPay extends JKPay implements IJsonResultListener {
    //微信APPKey
    public static final String APP_ID = "YOUR_WX_APP_ID";

    public WxPay(Activity activity) {
        super(activity);
        // WxPayActivity keeps one listener, so the most recently built WxPay receives the result.
        WxPayActivity.setOnPayListener(this, new WxPayListener() {
            @Override
            public void onPaySuccess() {
                // Qualified with WxPay.this to reach JKPay's method rather than the listener's own
                // method of the same name.
                WxPay.this.onPaySuccess(PayWay.WEI_CHAT);
            }

            @Override
            public void onPayError() {
                WxPay.this.onPayError("支付失败，请重试");
            }

            @Override
            public void onPayCancel() {
                WxPay.this.onPayCancel();
            }
        });
    }

    @Override
    protected void toPay(PayInfoBean payInfoBean) {
        WxPayRequest request = new WxPayRequest();
        request.orderSn = payInfoBean.getPaySn();
        request.totalFee = payInfoBean.getPayAmount();
        RequestBuilder builder = new RequestBuilder(getActivity());
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        // The str field of this reply holds a WxPayInfo object, not a plain string; null means the
        // server sent no prepay data.
        WxPayInfo info = ((WxPayResponse) response).getStr();
        if (info == null) {
            onPayError("数据异常，请联系客服");
            return;
        }
        // Created without an app id and then registered with APP_ID, which is also set on the
        // request below.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getActivity(), null);
        iwxapi.registerApp(APP_ID);
        PayReq payReq = new PayReq();
        payReq.appId = APP_ID;
        payReq.partnerId = info.getPartnerId();
        payReq.prepayId = info.getPrepayId();
        payReq.packageValue = info.getPackageValue();
        payReq.nonceStr = info.getNonceStr();
        payReq.timeStamp = info.getTimeStamp();
        payReq.sign = info.getSign();
        //若调起微信失败
        if (!iwxapi.sendReq(payReq)) {
            onPayError("支付失败，请重试");
        }
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        onPayError(response.getErrMsg());
    }

    /** An error ends this pay: no listener stays set for the next answer from WeChat. */
    @Override
    protected void onPayError(String msg) {
        // The listener is cleared before the caller hears the error, so a late WeChat answer
        // cannot also report through this WxPay.
        WxPayActivity.setOnPayListener(this, null);
        super.onPayError(msg);
    }
}
