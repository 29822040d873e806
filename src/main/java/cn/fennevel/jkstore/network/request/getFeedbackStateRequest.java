/*
 * Requests the list of feedback types. getInputMap adds only the getFeedbackState action to the
 * common parameters, the request goes to mobileAPP/index, and fastjson parses the returned JSON
 * text into a FeedbackStateResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.FeedbackStateResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

/**
 * 取意见反馈的类型列表, 结果在 FeedbackStateResponse.feedbackState 中。
 */
public class getFeedbackStateRequest extends JavaCommonRequest {
    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> commonMap) {
        commonMap.put("jkact", "getFeedbackState");
        return commonMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String s) throws JSONException {
        // Binds JSON keys to FeedbackStateResponse by property name. A malformed body makes
        // fastjson throw its own unchecked exception, not the declared org.json JSONException.
        return JSON.parseObject(s, FeedbackStateResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
