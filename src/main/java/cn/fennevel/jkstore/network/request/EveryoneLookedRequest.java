/*
 * Requests the EveryoneLooked action, which needs no parameters of its own, and turns the reply
 * text into an EveryoneLookedResponse with fastjson.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.EveryoneLookedResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class EveryoneLookedRequest extends JavaCommonRequest {

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> commonMap) {

        // Only the action key is added, so whatever the caller already put in commonMap is sent as
        // is, and any existing jkact entry is replaced.
        commonMap.put("jkact", "EveryoneLooked");
        return commonMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String s) throws JSONException {
        EveryoneLookedResponse response= JSON.parseObject(s,EveryoneLookedResponse.class);
        return response;
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
