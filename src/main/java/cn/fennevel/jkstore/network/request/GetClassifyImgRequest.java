/*
 * Sends a flashData string under the classifyImg action and parses the reply as one JSON object
 * into GetClassifyImgResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetClassifyImgResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetClassifyImgRequest extends JavaCommonRequest {
    /**
     * flashData uses the same key as in the flash image request, but here the action is
     * classifyImg and the reply is read as an object, not an array.
     */
    public String flashData;
    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> commonMap) {
        commonMap.put("flashData", flashData);
        commonMap.put("jkact","classifyImg");
        return commonMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String s) throws JSONException {
        GetClassifyImgResponse response= JSON.parseObject(s,GetClassifyImgResponse.class);
        return response;
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
