/*
 * Requests the home item lists through the getSelfHotandEnter action, which needs no parameters.
 * The reply text is parsed with fastjson into SpsfGetSelfHomeItemResponse.
 */
package cn.fennevel.supportselflib.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.supportselflib.network.response.SpsfGetSelfHomeItemResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class SpsfGetSelfHotandEnterRequest extends JavaCommonRequest {
    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
        // The same map passed in is returned with this single entry added.
        inputMap.put("jkact", "getSelfHotandEnter");

        return inputMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String text) throws JSONException {
        return JSON.parseObject(text, SpsfGetSelfHomeItemResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }


}
