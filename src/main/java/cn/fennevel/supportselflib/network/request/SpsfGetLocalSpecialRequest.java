/*
 * Requests goods filtered by province and category through the AreaSelfGoodsList action. The five
 * caller-set fields go into the supplied map together with the selector, and the reply text
 * becomes a SpsfGetLocalSpecialResponse.
 */
package cn.fennevel.supportselflib.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.supportselflib.network.response.SpsfGetLocalSpecialResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class SpsfGetLocalSpecialRequest extends JavaCommonRequest {
    public String provinceCode;
    public String type;
    public String catId;
    public String mum;
    public String des;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
        // Order of the puts has no effect, as a HashMap keeps no insertion order; null fields
        // still add their keys.
        inputMap.put("provinceCode", provinceCode);
        inputMap.put("type", type);
        inputMap.put("catId", catId);
        inputMap.put("mum", mum);
        inputMap.put("des", des);
        inputMap.put("jkact", "AreaSelfGoodsList");

        return inputMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String text) throws JSONException {
        // SpsfGetSelfSecondRequest parses into this same response class, so a change to that class
        // affects both requests.
        return JSON.parseObject(text, SpsfGetLocalSpecialResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }


}
