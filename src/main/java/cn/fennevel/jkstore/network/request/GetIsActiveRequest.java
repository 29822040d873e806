/*
 * Sends the getHomePageHeadNew action with no other parameters and parses the reply into
 * GetIsActiveResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetIsActiveResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetIsActiveRequest extends JavaCommonRequest {

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> mapobj) {
        // The action value here is getHomePageHeadNew, unlike the class name, and it replaces any
        // jkact the caller's map already held before the same map is returned.
        mapobj.put("jkact", "getHomePageHeadNew");
        return mapobj;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String inputStr) throws JSONException{
        return JSON.parseObject(inputStr, GetIsActiveResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
