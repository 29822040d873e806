/*
 * Submits a refund request for an order with an amount, a reason, text and images, and returns no
 * parsed response. All of these values are strings, including the money amount and the images, so
 * the caller must format each as a single string before the call.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class RefundMoneyAndGoodsRequest extends JavaCommonRequest{
    public String userId ;
    public String orderId ;
    public String refundMoney ;
    public String refundReason ;
    public String refundContent ;
    /**
     * refundImageArray is one string, not a list, so the caller must join several images into it;
     * nothing here builds or splits that value.
     */
    public String refundImageArray ;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> orgHashMap) {
        orgHashMap.put("userId",userId);
        orgHashMap.put("orderId",orderId);
        orgHashMap.put("refundMoney",refundMoney);
        orgHashMap.put("refundReason",refundReason);
        orgHashMap.put("refundContent",refundContent);
        orgHashMap.put("refundImageArray",refundImageArray);
        orgHashMap.put("jkact", "RefundMoneyAndGoods");
        return orgHashMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String result) throws JSONException {
        // The reply is discarded and null is returned, so no result fields reach the caller.
        return null;
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
