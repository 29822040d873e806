/*
 * Sends the ExtendReceive action for one order of one user, carrying userId and orderId in the
 * shared parameter map; no reply object is parsed.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class ExtendReceiveRequest extends JavaCommonRequest {
    public String userId;
    public String orderId;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> commonMap) {
        commonMap.put("userId", userId);
        commonMap.put("orderId", orderId);
        commonMap.put("jkact", "ExtendReceive");
        return commonMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String s) throws JSONException {
        // The reply string s is ignored and null is returned, so a caller gets no typed response
        // from this request.
        return null;
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
