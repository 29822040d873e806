/*
 * Requests one page of a user's coupons under the DiscountCouponShowList action with pastCoupon
 * fixed to YES, and parses the reply into GetCouponResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetCouponResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetFailureCouponRequest extends JavaCommonRequest {
    public String userId;
    public String page;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> commonMap) {
        commonMap.put("userId", userId);
        // pastCoupon is hard-coded, so this class always asks with YES; page is passed as a
        // string, so "2" is sent as "2" with no numeric check.
        commonMap.put("pastCoupon", "YES");
        commonMap.put("page", page);
        commonMap.put("jkact", "DiscountCouponShowList");
        return commonMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String s) throws JSONException {
        return JSON.parseObject(s, GetCouponResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
