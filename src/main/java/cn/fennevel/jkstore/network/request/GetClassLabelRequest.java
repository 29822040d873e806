/*
 * Looks up category labels for one category string under the categoryLeft action and parses the
 * reply into GetClassLabelResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetClassLabelResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetClassLabelRequest extends JavaCommonRequest {

    public String category;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> commonMap) {
        // The action key is put before category; the order does not matter because the keys
        // differ, but either put replaces a same-named entry already in commonMap.
        commonMap.put("jkact", "categoryLeft");
        commonMap.put("category", category);
        return commonMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String s) throws JSONException {
        GetClassLabelResponse response= JSON.parseObject(s,GetClassLabelResponse.class);
        return response;
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
