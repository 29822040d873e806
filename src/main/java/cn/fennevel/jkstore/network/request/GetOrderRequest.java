/*
 * Asks for a user's orders, sending userId, orderState and mum under the GetOrder action, and
 * parses the reply into GetOrderResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetOrderResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetOrderRequest extends JavaCommonRequest {

    public String userId;
    public String orderState;
    public String mum;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> mapobj) {
        // Keys match the field names and unset fields are put as null values;
        // GetOrderEvaluateRequest builds the same map, so keeping the two in step keeps their
        // requests identical.
        mapobj.put("userId", userId);
        mapobj.put("orderState", orderState);
        mapobj.put("mum", mum);
        mapobj.put("jkact", "GetOrder");
        return mapobj;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String inputStr) throws JSONException{
        return JSON.parseObject(inputStr, GetOrderResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
