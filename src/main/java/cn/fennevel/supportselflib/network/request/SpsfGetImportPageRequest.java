/*
 * Requests an import page. getInputMap adds type, mum and des with the getImportPage selector, and
 * the reply text is parsed with fastjson into SpsfGetImportPageResponse.
 */
package cn.fennevel.supportselflib.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.supportselflib.network.response.SpsfGetImportPageResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class SpsfGetImportPageRequest extends JavaCommonRequest {
    public String type;

    public String mum;
    public String des;


    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
        // Each field is put as the caller set it, so unset fields reach the map as null values.
        inputMap.put("type", type);
        inputMap.put("mum", mum);
        inputMap.put("des", des);
        // SpsfGetTodayRequest sends the same getImportPage action plus importType and parses into
        // the same response class.
        inputMap.put("jkact", "getImportPage");

        return inputMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String text) throws JSONException {
        return JSON.parseObject(text, SpsfGetImportPageResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }


}
