/*
 * Sends the HomePageTwo action alone and parses the reply into GetHomePageTwoResponse, the same
 * shape as GetHomePageDataRequest with a different action and response type.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetHomePageTwoResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetHomePageTwoRequest extends JavaCommonRequest {

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> mapobj) {
        // With no fields, the map handed in gets only this one entry, replacing any jkact value it
        // already held.
        mapobj.put("jkact", "HomePageTwo");
        return mapobj;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String inputStr) throws JSONException{
        return JSON.parseObject(inputStr, GetHomePageTwoResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
