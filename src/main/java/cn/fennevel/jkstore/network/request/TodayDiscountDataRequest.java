/*
 * Requests discount data without any caller-supplied parameters: getInputMap adds only the
 * discountData action to whatever the map already holds, and fastjson parses the reply into
 * TodayDiscountDataResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.TodayDiscountDataResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class TodayDiscountDataRequest extends JavaCommonRequest {

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> input) {
        // Any entries already in the incoming map are kept; only the jkact key is set or replaced.
        input.put("jkact","discountData");
        return input;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String output) throws JSONException {
        return JSON.parseObject(output, TodayDiscountDataResponse.class);
    }
}
