/*
 * Requests the shopping cart of one user by putting userId and a fixed "jkact" value into the map,
 * and fastjson parses the reply text into a GetShopCarResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetShopCarResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetShopCarRequest extends JavaCommonRequest{
    public String userId ;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> orgHashMap) {
        // The field is sent as is, so if it was never set the map gets a null value under
        // "userId".
        orgHashMap.put("userId",userId);
        orgHashMap.put("jkact", "ShoppingCartData");
        return orgHashMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String result) throws JSONException {
            return JSON.parseObject(result, GetShopCarResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
