/*
 * Requests the GetCollect action for one user id and parses the reply into GetCollectResponse with
 * a single fastjson call.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetCollectResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetCollectRequest extends JavaCommonRequest {
    public String userId;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> commonMap) {
        // userId goes under the key userId, while the coupon list request sends its userId under
        // user_id, so the two key spellings are not interchangeable.
        commonMap.put("userId", userId);
        commonMap.put("jkact", "GetCollect");
        return commonMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String s) throws JSONException {
        return JSON.parseObject(s, GetCollectResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
