/*
 * Sends a userId under the GetUserCenterNumber action and parses the reply into
 * GetPersonalInfoResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetPersonalInfoResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetPersonalInfoRequest extends JavaCommonRequest {

    public String userId;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> mapobj) {
        // userId is the only parameter and goes in even when null; the action name differs from
        // the class name, so search for this string, not the class name, to find matching code.
        mapobj.put("userId", userId);
        mapobj.put("jkact", "GetUserCenterNumber");
        return mapobj;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String inputStr) throws JSONException{
        return JSON.parseObject(inputStr, GetPersonalInfoResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
