/*
 * Requests the vouchersPage action for one user plus a mum value and parses the reply into
 * GetCouponListResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetCouponListResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetCouponListRequest extends JavaCommonRequest {
    public String userId;
    public String mum;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> commonMap) {
        commonMap.put("jkact", "vouchersPage");
        // The userId field is sent under the key user_id, not userId as most requests here use, so
        // renaming this key changes what the map carries.
        commonMap.put("user_id", userId);
        commonMap.put("mum", mum);
        return commonMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String s) throws JSONException {
        return JSON.parseObject(s, GetCouponListResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
