/*
 * Asks for product details by goodsId under the productDetails action and parses the reply into
 * GetGoodInfoResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetGoodInfoResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetGoodInfoRequest extends JavaCommonRequest {

    public String goodsId;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> mapobj) {
        mapobj.put("goodsId", goodsId);
        // Apart from this action name the map is the same as GetGoodDetailRequest's; the caller's
        // map is changed in place and returned, so any jkact it already held is replaced.
        mapobj.put("jkact", "productDetails");
        return mapobj;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String inputStr) throws JSONException{
        return JSON.parseObject(inputStr, GetGoodInfoResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
