/*
 * Claims a coupon for a user by sending userId, couponId and a fixed "jkact" value, and builds no
 * response object from the reply.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class ReceiveCouponRequest extends JavaCommonRequest{
    public String userId ;
    public String couponId ;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> orgHashMap) {
        orgHashMap.put("userId",userId);
        orgHashMap.put("couponId",couponId);
        // This value is the only difference from ReceiveGuestRequest, which sends the same two
        // keys.
        orgHashMap.put("jkact", "UserGetCoupon");
        return orgHashMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String result) throws JSONException {
        // The reply is not parsed, so null is returned whatever the server sends.
        return null;
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
