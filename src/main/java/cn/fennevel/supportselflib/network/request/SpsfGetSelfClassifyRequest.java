/*
 * Requests a classify listing through the selfSupportCatSpecial action, sending type and regionId.
 * The reply text is parsed with fastjson into SpsfGetSelfClassifyResponse.
 */
package cn.fennevel.supportselflib.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.supportselflib.network.response.SpsfGetSelfClassifyResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class SpsfGetSelfClassifyRequest extends JavaCommonRequest {
    public String type;
    public String regionId;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
        inputMap.put("type", type);
        // Passed exactly as the caller set it, including null; no default is filled in here.
        inputMap.put("regionId", regionId);
        inputMap.put("jkact", "selfSupportCatSpecial");

        return inputMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String text) throws JSONException {
        // The response class must match the reply's field names for fastjson to fill it.
        return JSON.parseObject(text, SpsfGetSelfClassifyResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }


}
