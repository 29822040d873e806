/*
 * Builds the parameters for a project detail query and turns the reply text into a
 * GetProjectDetailResponse. getInputMap adds projectId, userId and a fixed "jkact" value to the
 * map it is given. getOutputResponse parses the reply with fastjson, and getMethodName names the
 * shared "mobileAPP/index" path.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetProjectDetailResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetProjectDetailRequest extends JavaCommonRequest {
    public String projectId;   //项目ID
    public String userId;   //用户ID

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> orgHashMap) {
        orgHashMap.put("projectId", projectId);
        orgHashMap.put("userId", userId);
        // Many requests here return the same path from getMethodName, so this "jkact" value is
        // what tells this call apart from them.
        orgHashMap.put("jkact", "projectParticularsData");
        return orgHashMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String result) throws JSONException {
        return JSON.parseObject(result, GetProjectDetailResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
