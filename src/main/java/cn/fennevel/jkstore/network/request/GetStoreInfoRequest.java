/*
 * Fetches the introduction data of one supplier's store by putting supplierId and a fixed "jkact"
 * value into the map. fastjson maps the reply onto a GetStoreInfoResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetStoreInfoResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetStoreInfoRequest extends JavaCommonRequest {
    public String supplierId;   //供应商编号

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> orgHashMap) {
        orgHashMap.put("supplierId", supplierId);
        orgHashMap.put("jkact", "storeIntroData");
        return orgHashMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String result) throws JSONException {
        // If fastjson yields null for the text, null is returned; unlike PromotionActiveRequest,
        // nothing puts an empty response in its place.
        return JSON.parseObject(result, GetStoreInfoResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
