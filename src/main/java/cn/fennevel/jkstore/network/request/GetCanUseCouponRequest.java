/*
 * Sends a list of coupon identifiers under the getUsableCoupon action and parses the reply into
 * GetCanUseCouponResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetCanUseCouponResponse;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetCanUseCouponRequest extends JavaCommonRequest {
    public ArrayList<String> usableCouponList;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> commonMap) {
        commonMap.put("jkact", "getUsableCoupon");
        // The ArrayList object itself goes into the map, not a joined string, so any change the
        // caller makes to the list afterwards shows through the same map entry.
        commonMap.put("usableCouponList", usableCouponList);
        return commonMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String s) throws JSONException {
        return JSON.parseObject(s, GetCanUseCouponResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
