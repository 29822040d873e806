/*
 * Loads data for the store identified by supplierId, also sending a userId, under the storeData
 * action, and parses the reply into StoreDataResponse with fastjson.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.StoreDataResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

/**
 * 店铺数据请求
 */
public class StoreDataRequest extends JavaCommonRequest {

    public String supplierId;

    public String userId;

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> input) {
        input.put("supplierId",supplierId);
        // userId is sent alongside supplierId; leaving it unset puts a null value into the map
        // rather than omitting the key.
        input.put("userId",userId);
        input.put("jkact", "storeData");
        return input;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String output) throws JSONException {
        return JSON.parseObject(output, StoreDataResponse.class);
    }

}
