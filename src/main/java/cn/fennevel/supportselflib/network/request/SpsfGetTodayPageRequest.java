/*
 * Requests a discount-goods page. It sends mum and des with the action name under two keys, and
 * parses the reply text with fastjson into SpsfGetTodayPageResponse.
 */
package cn.fennevel.supportselflib.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.supportselflib.network.response.SpsfGetTodayPageResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class SpsfGetTodayPageRequest extends JavaCommonRequest {

    public String type;
    public String mum;
    public String des;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
        // The action name goes out under both the act key and the jkact key, each with the value
        // discountGoods.
        inputMap.put("act", "discountGoods");
        inputMap.put("mum", mum);
        inputMap.put("des", des);
        inputMap.put("jkact", "discountGoods");

        return inputMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String text) throws JSONException {
        return JSON.parseObject(text, SpsfGetTodayPageResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }


}
