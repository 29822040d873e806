/*
 * Builds the request that fetches classify labels. getInputMap adds fixed keys plus the caller-set
 * categroyType to the shared parameter map, getMethodName names the endpoint path, and
 * getOutputResponse parses the reply text with fastjson into SpsfGetClassifyLabelResponse.
 */
package cn.fennevel.supportselflib.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.supportselflib.network.response.SpsfGetClassifyLabelResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class SpsfSelfClassifyLabelRequest extends JavaCommonRequest {
    /**
     * Set this before the request is sent; it is copied unchanged into the categoryType parameter.
     */
    public String categroyType;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
        inputMap.put("cateType",  "sec");
        inputMap.put("categoryType",  categroyType);
        inputMap.put("jkact",  "selfSupportCategory");
        return inputMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String s) throws JSONException {
        return JSON.parseObject(s, SpsfGetClassifyLabelResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
