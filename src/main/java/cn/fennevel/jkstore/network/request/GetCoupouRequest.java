/*
 * Requests the GetCoupou action for one user id and parses the reply into GetCoupouResponse; the
 * action string is sent spelled exactly GetCoupou.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetCoupouResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetCoupouRequest extends JavaCommonRequest {
    public String userId;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> commonMap) {
        // The user id is copied as set; with userId "42" the map gains userId "42" and jkact
        // "GetCoupou", overwriting any entries of those names already in commonMap.
        commonMap.put("userId", userId);
        commonMap.put("jkact", "GetCoupou");
        return commonMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String s) throws JSONException {
        return JSON.parseObject(s, GetCoupouResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
