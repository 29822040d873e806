/*
 * Fetches the home header data. The request carries only the GetSelfsupportBanner selector, and
 * the reply text is parsed into SpsfGetSelfHomeHeadResponse.
 */
package cn.fennevel.supportselflib.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.supportselflib.network.response.SpsfGetSelfHomeHeadResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class SpsfGetSelfHomeHeadRequest extends JavaCommonRequest {
    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
        // No caller-set fields exist, so this selector is the only entry the class adds to the map
        // it returns.
        inputMap.put("jkact", "GetSelfsupportBanner");

        return inputMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String text) throws JSONException {
        return JSON.parseObject(text, SpsfGetSelfHomeHeadResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }


}
