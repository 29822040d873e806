/*
 * Fetches the goods in one store promotion and parses the reply into a PromotionGoodResponse with
 * fastjson. It sends supplierId, actRange, actRangeExt and page together with a fixed "jkact"
 * value.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.PromotionGoodResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class PromotionGoodRequest extends JavaCommonRequest {
    public String supplierId;   //供应商编号
    public String actRange;   //活动适用范围
    public String actRangeExt;   //活动适用范围扩展
    public String page;   //页面已有消息数量

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> orgHashMap) {
        // All four keys are present in the map on every call; an unset field appears as a null
        // value, not as a missing key.
        orgHashMap.put("supplierId", supplierId);
        orgHashMap.put("actRange", actRange);
        orgHashMap.put("actRangeExt", actRangeExt);
        orgHashMap.put("page", page);
        orgHashMap.put("jkact", "storeGoodsInActData");
        return orgHashMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String result) throws JSONException {
        // A null parse result is passed on as null; there is no empty fallback here, unlike
        // PromotionActiveRequest.
        return JSON.parseObject(result, PromotionGoodResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
