/*
 * Lists a user's coupons with a fixed "pastCoupon" flag of "NO" and parses the reply into a
 * GetCouponResponse with fastjson.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetCouponResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetUseAbleCouponRequest extends JavaCommonRequest{
    public String userId ;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> orgHashMap) {
        orgHashMap.put("userId",userId);
        // This value is hard-coded, so the request can never send any other pastCoupon value; a
        // different value needs a new field or another request class.
        orgHashMap.put("pastCoupon","NO");
        orgHashMap.put("jkact", "DiscountCouponShowList");
        return orgHashMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String result) throws JSONException {
            return JSON.parseObject(result, GetCouponResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
