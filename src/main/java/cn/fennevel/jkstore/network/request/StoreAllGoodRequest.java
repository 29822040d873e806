/*
 * Asks for one store's goods, identified by supplierId, under the storeGoodsData action, passing
 * page and orderIdx through as strings; the reply becomes a StoreAllGoodResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.StoreAllGoodResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

/**
 * 获取店铺所有商品
 */
public class StoreAllGoodRequest extends JavaCommonRequest {

    public String supplierId;

    public String page;

    public String orderIdx;

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> input) {
        input.put("supplierId",supplierId);
        input.put("page",page);
        // page and orderIdx are not checked or converted here, so the caller must supply them
        // already formatted as strings.
        input.put("orderIdx",orderIdx);
        input.put("jkact", "storeGoodsData");
        return input;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String output) throws JSONException {
        return JSON.parseObject(output, StoreAllGoodResponse.class);
    }
}
