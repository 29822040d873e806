/*
 * Asks for the activeAlert action with no extra parameters and maps the reply JSON onto
 * GetActiveResponse in one fastjson call.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetActiveResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetActiveRequest extends JavaCommonRequest {
    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> commonMap) {
        commonMap.put("jkact", "activeAlert");
        return commonMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String s) throws JSONException {
        // fastjson matches the reply's field names to GetActiveResponse properties; a malformed
        // body makes the parse throw instead of returning.
        return JSON.parseObject(s, GetActiveResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
