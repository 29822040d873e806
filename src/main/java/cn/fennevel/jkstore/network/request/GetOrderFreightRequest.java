/*
 * Sends a user's list of GetOrderFreightStoreDomain items under the BuyGoods action and parses the
 * reply into GetOrderFreightResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.domain.GetOrderFreightStoreDomain;
import cn.fennevel.jkstore.network.response.GetOrderFreightResponse;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetOrderFreightRequest extends JavaCommonRequest {

    public String userId;
    public ArrayList<GetOrderFreightStoreDomain> storeArray;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> mapobj) {
        mapobj.put("userId", userId);
        // The list field storeArray is sent under the key cartArr, not under its own name, and the
        // map holds the list object itself, so changes to the list made before sending show up in
        // the map.
        mapobj.put("cartArr", storeArray);
        mapobj.put("jkact", "BuyGoods");
        return mapobj;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String inputStr) throws JSONException{
        return JSON.parseObject(inputStr, GetOrderFreightResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
