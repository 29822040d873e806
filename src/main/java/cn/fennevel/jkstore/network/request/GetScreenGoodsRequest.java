/*
 * Collects the filter values for a goods screening query into the request map and parses the reply
 * into a GetScreenGoodsResponse with fastjson. The map gets categoryTypeId, catId, keywords and a
 * fixed "jkact" value, and the path is "mobileAPP/index".
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetScreenGoodsResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetScreenGoodsRequest extends JavaCommonRequest {
    public String categoryTypeId;   //商品类型ID
    public String catId;   //商品分类ID
    public String keywords;//关键字

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> orgHashMap) {
        orgHashMap.put("categoryTypeId", categoryTypeId);
        orgHashMap.put("catId", catId);
        orgHashMap.put("keywords", keywords);
        orgHashMap.put("jkact", "screeningGoodsData");
        return orgHashMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String result) throws JSONException {
        return JSON.parseObject(result, GetScreenGoodsResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
