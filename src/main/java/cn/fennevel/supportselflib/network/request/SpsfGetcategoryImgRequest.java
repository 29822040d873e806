/*
 * Requests category images through the selfSupportCatImg action, sending only type. The reply text
 * is parsed with fastjson into SpsfGetCategoryImgResponse.
 */
package cn.fennevel.supportselflib.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.supportselflib.network.response.SpsfGetCategoryImgResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class SpsfGetcategoryImgRequest  extends JavaCommonRequest {
    public String type;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
        // type goes in as the caller set it, as a null value when never set.
        inputMap.put("type", type);
        inputMap.put("jkact", "selfSupportCatImg");

        return inputMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String text) throws JSONException {
        return JSON.parseObject(text, SpsfGetCategoryImgResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }


}
