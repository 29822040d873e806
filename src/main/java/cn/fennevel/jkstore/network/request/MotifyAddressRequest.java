/*
 * Sends a full edited delivery address for one user and parses the reply into an
 * AddressListResponse with fastjson. All nine fields and a fixed "jkact" value go into the
 * caller's map on every call, and unset fields appear as null values.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.AddressListResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class MotifyAddressRequest extends JavaCommonRequest {
    public String userId;   //登录账号
    public String addressId;   //地址ID
    public String userName;   //用户名称
    public String mobile;   //手机号
    public String province;   //省份
    public String city;   //市
    public String district;   //区县
    public String detailAddress;   //详细地址
    /**
     * isDefault is kept as a string and sent unconverted; nothing here turns a boolean into text,
     * so the caller chooses the exact value.
     */
    public String isDefault;   //是否设为默认收货地址

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> orgHashMap) {
        // The order of these puts has no meaning, since HashMap keeps no insertion order;
        // reordering these lines changes nothing in the map.
        orgHashMap.put("userId", userId);
        orgHashMap.put("addressId", addressId);
        orgHashMap.put("userName", userName);
        orgHashMap.put("mobile", mobile);
        orgHashMap.put("province", province);
        orgHashMap.put("city", city);
        orgHashMap.put("district", district);
        orgHashMap.put("detailAddress", detailAddress);
        orgHashMap.put("isDefault", isDefault);
        orgHashMap.put("jkact", "ModifyAddress");
        return orgHashMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String result) throws JSONException {
        return JSON.parseObject(result, AddressListResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
