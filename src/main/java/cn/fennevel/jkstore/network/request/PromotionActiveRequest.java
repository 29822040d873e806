/*
 * Fetches the promotion activities of one supplier's store and parses the reply into a
 * PromotionActiveResponse. Unlike the other requests here, it never returns null from parsing,
 * because a null result is replaced by an empty response.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.PromotionActiveResponse;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class PromotionActiveRequest extends JavaCommonRequest {
    public String supplierId;   //供应商编号

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> orgHashMap) {
        orgHashMap.put("supplierId", supplierId);
        orgHashMap.put("jkact", "storeActData");
        return orgHashMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String result) throws JSONException {
        PromotionActiveResponse response = JSON.parseObject(result, PromotionActiveResponse.class);
        // When fastjson yields null, for example for a null or empty reply text, a new response
        // with an empty ArrayList as its activity list is returned instead. A non-null response
        // whose list is missing is returned unchanged.
        if (response == null){
            response = new PromotionActiveResponse();
            response.setStoreActArray(new ArrayList<>());
        }
        return response;
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
