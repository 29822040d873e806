/*
 * Requests the categorythree action for one type id and parses the reply as a single JSON object
 * into GetClassifyThreeLabelResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetClassifyThreeLabelResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetClassifyThreeLabelRequest extends JavaCommonRequest {

    public String typeId;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> commonMap) {
        // The action value is all lowercase, categorythree, and is sent exactly so; typeId is
        // copied as set, so an unset field becomes a null entry.
        commonMap.put("jkact", "categorythree");
        commonMap.put("typeId", typeId);
        return commonMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String s) throws JSONException {
        GetClassifyThreeLabelResponse response= JSON.parseObject(s,
                GetClassifyThreeLabelResponse.class);
        return response;
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
