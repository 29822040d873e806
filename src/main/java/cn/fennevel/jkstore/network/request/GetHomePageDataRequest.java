/*
 * Sends the HomePageData action with no other parameters and parses the reply into
 * GetHomePageResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetHomePageResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetHomePageDataRequest extends JavaCommonRequest {

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> mapobj) {
        mapobj.put("jkact", "HomePageData");
        return mapobj;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String inputStr) throws JSONException{
        // fastjson's parseObject returns an instance of the class it is given, so
        // GetHomePageResponse must be a JavaCommonResponse for this return to compile.
        return JSON.parseObject(inputStr, GetHomePageResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
