/*
 * Asks for the detail of one order, sending userId, orderId and orderState under the
 * GetOrderDetail action, and parses the reply into GetOrderDetailResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetOrderDetailResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetOrderDetailRequest extends JavaCommonRequest {

    public String userId;
    public String orderId;
    public String orderState;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> mapobj) {
        // All three fields are sent under keys equal to their names, each as a null value when
        // unset; the map passed in is filled in place and returned.
        mapobj.put("userId", userId);
        mapobj.put("orderId", orderId);
        mapobj.put("orderState", orderState);
        mapobj.put("jkact", "GetOrderDetail");
        return mapobj;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String inputStr) throws JSONException{
        return JSON.parseObject(inputStr, GetOrderDetailResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
