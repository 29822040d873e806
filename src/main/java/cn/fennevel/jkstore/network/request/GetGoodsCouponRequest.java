/*
 * Asks for the coupons of a goods item for a given user under the GoodsCoupon action and parses
 * the reply into GetGoodsCouponResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetGoodsCouponResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetGoodsCouponRequest extends JavaCommonRequest {

    public String goodsId;
    public String userId;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> mapobj) {
        mapobj.put("goodsId", goodsId);
        // userId goes in even when unset, as a null value that HashMap accepts; the map passed in
        // is filled in place and returned.
        mapobj.put("userId", userId);
        mapobj.put("jkact", "GoodsCoupon");
        return mapobj;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String inputStr) throws JSONException{
        return JSON.parseObject(inputStr, GetGoodsCouponResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
