/*
 * Sends the user and order identifiers with the RemindSend action, so the shared endpoint path can
 * tell this call apart by its jkact value.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

/**
 * 提醒发货接口
 */
public class RemindSendRequest extends JavaCommonRequest {

    public String userId;

    public String orderId;

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> input) {
        input.put("userId", userId);
        input.put("orderId", orderId);
        input.put("jkact", "RemindSend");
        return input;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String output) throws JSONException {
        // Returns null rather than a parsed response object, so this class does not read the reply
        // text.
        return null;
    }
}
