/*
 * Sends userId and couponId with the "NewUserGetCoupon" action, and builds no response object from
 * the reply.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class ReceiveGuestRequest extends JavaCommonRequest{
    public String userId ;
    public String couponId ;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> orgHashMap) {
        orgHashMap.put("userId",userId);
        orgHashMap.put("couponId",couponId);
        // Only this string separates it from ReceiveCouponRequest, so using one class in place of
        // the other sends identical data under a different action.
        orgHashMap.put("jkact", "NewUserGetCoupon");
        return orgHashMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String result) throws JSONException {
        // The reply text is ignored and null is returned.
        return null;
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
