/*
 * Asks for the hot-city list. Only the GetHotCity selector is added to the map, and the reply is
 * parsed with fastjson into SpsfGetHotCityResponse.
 */
package cn.fennevel.supportselflib.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.supportselflib.network.response.SpsfGetHotCityResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class SpsfGetHotCityRequest extends JavaCommonRequest {

    public String type;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
        // Entries already in the passed map stay, and the same map object is returned.
        inputMap.put("jkact", "GetHotCity");

        return inputMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String text) throws JSONException {
        return JSON.parseObject(text, SpsfGetHotCityResponse.class);
    }

    @Override
    public String getMethodName() {
        // Same path as the other requests here; the jkact value alone tells the actions apart.
        return "mobileAPP/index";
    }


}
