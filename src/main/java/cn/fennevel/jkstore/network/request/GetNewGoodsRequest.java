/*
 * Asks for the new goods of one supplier under the storeNewGoodsData action and parses the reply
 * into GetNewGoodsResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetNewGoodsResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetNewGoodsRequest extends JavaCommonRequest {

    public String supplierId;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> mapobj) {
        // supplierId is the only parameter; it is put even when null, and the same map object
        // passed in is returned with it and jkact added.
        mapobj.put("supplierId", supplierId);
        mapobj.put("jkact", "storeNewGoodsData");
        return mapobj;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String inputStr) throws JSONException{
        return JSON.parseObject(inputStr, GetNewGoodsResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
