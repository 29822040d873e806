/*
 * Sends the same userId, orderState and mum parameters and GetOrder action as GetOrderRequest, but
 * parses the reply into GetOrderEvaluateResponse instead.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetOrderEvaluateResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetOrderEvaluateRequest extends JavaCommonRequest {

    public String userId;
    public String orderState;
    public String mum;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> mapobj) {
        mapobj.put("userId", userId);
        mapobj.put("orderState", orderState);
        mapobj.put("mum", mum);
        // The action is GetOrder, shared with GetOrderRequest, so the two classes differ only in
        // the response type getOutputResponse builds, not in what the map carries.
        mapobj.put("jkact", "GetOrder");
        return mapobj;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String inputStr) throws JSONException{
        return JSON.parseObject(inputStr, GetOrderEvaluateResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
