/*
 * Fetches one user's profile by putting userId and a fixed "jkact" value into the caller's map,
 * then parses the reply text into a GetUserInfoResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetUserInfoResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetUserInfoRequest extends JavaCommonRequest {
    public String userId;   //用户ID

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> orgHashMap) {
        orgHashMap.put("userId", userId);
        orgHashMap.put("jkact", "GetUserInfo");
        return orgHashMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String result) throws JSONException {
        // fastjson matches reply keys to response fields by name, so keys with no matching field
        // are dropped and fields with no key keep their defaults.
        return JSON.parseObject(result, GetUserInfoResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
