/*
 * Looks up spec details for a goods item and an attribute string, and returns a
 * GetSpecInfoResponse that fastjson parses from the reply.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetSpecInfoResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetSpecInfoRequest extends JavaCommonRequest{
    public String goodsId ;
    public String goodsAttrStr ;
    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> orgHashMap) {
        orgHashMap.put("goodsId",goodsId);
        // goodsAttrStr goes out as one string; nothing here joins, splits or checks it, so the
        // caller builds the whole value before the call.
        orgHashMap.put("goodsAttrStr",goodsAttrStr);
        orgHashMap.put("jkact", "GetAttr");
        return orgHashMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String result) throws JSONException {
            return JSON.parseObject(result, GetSpecInfoResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
