/*
 * Asks for the coupons tied to one user and parses the reply into a GetUserCouponResponse with
 * fastjson.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetUserCouponResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetUserCouponRequest extends JavaCommonRequest {
    public String userId;   //用户ID

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> orgHashMap) {
        // The key is "user_id", while other requests in this package send a user id under
        // "userId"; the two spellings are different keys in the map.
        orgHashMap.put("user_id", userId);
        orgHashMap.put("jkact", "userCoupon");
        return orgHashMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String result) throws JSONException {
        return JSON.parseObject(result, GetUserCouponResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
