/*
 * Requests goods for a second-level class through the AreaGoodsList action, which
 * SpsfGetAllPageRequest also uses. It sends classId, province, type, mum and des, and parses the
 * reply with fastjson into SpsfGetLocalSpecialResponse.
 */
package cn.fennevel.supportselflib.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.supportselflib.network.response.SpsfGetLocalSpecialResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class SpsfGetSelfSecondRequest extends JavaCommonRequest {
    public String provinceCode;
    public String type;
    public String classId;
    public String mum;
    public String des;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
        inputMap.put("provinceCode", provinceCode);
        // classId is what sets this request apart from SpsfGetAllPageRequest, which sends the same
        // action without it.
        inputMap.put("classId", classId);
        inputMap.put("type", type);
        inputMap.put("mum", mum);
        inputMap.put("des", des);
        inputMap.put("jkact", "AreaGoodsList");

        return inputMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String text) throws JSONException {
        // Shares its response class with SpsfGetLocalSpecialRequest rather than having one of its
        // own.
        return JSON.parseObject(text, SpsfGetLocalSpecialResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }


}
