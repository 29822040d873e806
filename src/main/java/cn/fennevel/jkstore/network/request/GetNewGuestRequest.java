/*
 * Asks for new-user coupon data for a user under the NewUserCoupon action and parses the reply
 * into GetNewGuestResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetNewGuestResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetNewGuestRequest extends JavaCommonRequest {

    public String userId;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> mapobj) {
        // userId is put as it stands, null included, and the filled map is the caller's own
        // instance, returned rather than a new map.
        mapobj.put("userId", userId);
        mapobj.put("jkact", "NewUserCoupon");
        return mapobj;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String inputStr) throws JSONException{
        return JSON.parseObject(inputStr, GetNewGuestResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
