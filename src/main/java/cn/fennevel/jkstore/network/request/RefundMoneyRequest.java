/*
 * Carries a refund application for one order: the caller sets the public fields, getInputMap
 * copies them into the parameter map under keys of the same names, and the jkact value selects the
 * refund action on the shared endpoint path.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

/**
 * 退款接口
 */
public class RefundMoneyRequest extends JavaCommonRequest {

    public String userId;

    public String orderId;

    public String refundMoney;

    public String refundReason;

    public String refundContent;

    public String refundImageArray;

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> input) {
        // Fields are copied as they stand, so an unset field goes into the map as a null value
        // rather than being left out.
        input.put("userId", userId);
        input.put("orderId", orderId);
        input.put("refundMoney", refundMoney);
        input.put("refundReason", refundReason);
        input.put("refundContent", refundContent);
        input.put("refundImageArray", refundImageArray);
        input.put("jkact", "RefundMoney");
        return input;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String output) throws JSONException {
        return null;
    }
}
