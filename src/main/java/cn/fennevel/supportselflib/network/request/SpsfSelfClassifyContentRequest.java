/*
 * Requests classify content through the selfSupportCategory action. It sends a fixed cateType
 * together with typeId and categroyType, and parses the reply text with fastjson into
 * SpsfGetClassifyContentResponse.
 */
package cn.fennevel.supportselflib.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.supportselflib.network.response.SpsfGetClassifyContentResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class SpsfSelfClassifyContentRequest extends JavaCommonRequest {

    public String typeId;
    public String categroyType;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
        // cateType is always the literal "thr"; only typeId and categroyType vary from call to
        // call.
        inputMap.put("cateType", "thr");
        inputMap.put("typeId", typeId);
        inputMap.put("categroyType", categroyType);
        inputMap.put("jkact", "selfSupportCategory");

        return inputMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String text) throws JSONException {
        return JSON.parseObject(text, SpsfGetClassifyContentResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }


}
