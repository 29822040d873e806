/*
 * Requests the GetEvaluate action for one user id and parses the reply into GetEvaluateResponse,
 * unlike the all-evaluations request, which is keyed by goods id and type.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetEvaluateResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetEvaluateRequest extends JavaCommonRequest {
    public String userId;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> commonMap) {
        commonMap.put("userId", userId);
        commonMap.put("jkact", "GetEvaluate");
        return commonMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String s) throws JSONException {
        // fastjson matches the reply's field names to GetEvaluateResponse properties; a malformed
        // body throws instead of yielding a response.
        return JSON.parseObject(s, GetEvaluateResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
