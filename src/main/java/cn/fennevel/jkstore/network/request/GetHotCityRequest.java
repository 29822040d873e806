/*
 * Sends the GetHotCity action and parses the reply into GetHotCityResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetHotCityResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetHotCityRequest extends JavaCommonRequest {

    public String type;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> mapobj) {
        // Only jkact is added to the caller's map; the request carries no other parameter of its
        // own.
        mapobj.put("jkact", "GetHotCity");
        return mapobj;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String inputStr) throws JSONException{
        // The reply text is parsed by fastjson straight into GetHotCityResponse, which must be a
        // JavaCommonResponse for the return to compile.
        return JSON.parseObject(inputStr, GetHotCityResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
