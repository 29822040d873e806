/*
 * Sends one goods category under the GetFindSame action and parses the reply into
 * GetFindSameResponse; the request carries no goods id, only the category.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetFindSameResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetFindSameRequest extends JavaCommonRequest {
    public String goodsCategory;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> commonMap) {
        // goodsCategory is copied as set, so an unset field becomes a null entry, and a same-named
        // key already in commonMap is replaced.
        commonMap.put("goodsCategory", goodsCategory);
        commonMap.put("jkact", "GetFindSame");
        return commonMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String s) throws JSONException {
        GetFindSameResponse response=JSON.parseObject(s,GetFindSameResponse.class);
        return response;
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
