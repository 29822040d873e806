/*
 * Fetches the evaluations of one goods item, filtered by a type string, through the AllEvaluate
 * action, and parses the reply into GetAllGoodEvaluateResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetAllGoodEvaluateResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

/**
 * 获取所有评价
 */

public class GetAllGoodEvaluateRequest extends JavaCommonRequest {
    public String goodsId;
    /**
     * type is sent verbatim next to goodsId; this class accepts any string and sets no default, so
     * an unset value goes out as a null entry.
     */
    public String type;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> commonMap) {
        commonMap.put("goodsId", goodsId);
        commonMap.put("type", type);
        commonMap.put("jkact", "AllEvaluate");
        return commonMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String s) throws JSONException {
        return JSON.parseObject(s, GetAllGoodEvaluateResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
