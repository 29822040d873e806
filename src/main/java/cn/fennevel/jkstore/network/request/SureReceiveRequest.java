/*
 * Confirms receipt of an order by sending userId and orderId with the SureReceive action on the
 * shared endpoint path; no typed response is built.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

/**
 * 确认收货接口
 */
public class SureReceiveRequest extends JavaCommonRequest {

    public String userId;

    public String orderId;

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> input) {
        // Both ids are put as they stand, so unset fields become null values in the caller's map.
        input.put("userId", userId);
        input.put("orderId", orderId);
        input.put("jkact", "SureReceive");
        return input;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String output) throws JSONException {
        return null;
    }
}
