/*
 * Sends the PlatformNewAnnouncement action with no parameters and parses the reply into
 * GetPlatFormResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetPlatFormResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetNewPlatFormRequest extends JavaCommonRequest {

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> mapobj) {
        mapobj.put("jkact", "PlatformNewAnnouncement");
        return mapobj;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String inputStr) throws JSONException{
        // The response class has no New in its name; GetPlatFormResponse is the type fastjson
        // builds here, and it must be a JavaCommonResponse for the return to compile.
        return JSON.parseObject(inputStr, GetPlatFormResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
