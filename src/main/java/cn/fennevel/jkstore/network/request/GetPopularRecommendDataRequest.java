/*
 * Sends the hotRecommendData action with no parameters and parses the reply into
 * GetPopularRecommendDataResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetPopularRecommendDataResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetPopularRecommendDataRequest extends JavaCommonRequest {

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> mapobj) {
        // The action name is hotRecommendData, not a form of the class name; it is the one entry
        // this request adds to the caller's map, replacing any jkact already there.
        mapobj.put("jkact", "hotRecommendData");
        return mapobj;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String inputStr) throws JSONException{
        return JSON.parseObject(inputStr, GetPopularRecommendDataResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
