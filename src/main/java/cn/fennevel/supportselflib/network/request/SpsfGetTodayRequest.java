/*
 * Requests an import page like SpsfGetImportPageRequest: both use the getImportPage action and
 * both parse into SpsfGetImportPageResponse. This one also sends importType.
 */
package cn.fennevel.supportselflib.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.supportselflib.network.response.SpsfGetImportPageResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class SpsfGetTodayRequest extends JavaCommonRequest {

    public String type;

    public String mum;
    public String des;
    public String importType;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
        inputMap.put("type", type);
        // importType is the only parameter this request adds beyond those SpsfGetImportPageRequest
        // sends.
        inputMap.put("importType", importType);
        inputMap.put("mum", mum);
        inputMap.put("des", des);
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
