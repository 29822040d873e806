/*
 * Builds the request that adds a shipping address. Callers fill the public fields, then
 * getInputMap copies each into the shared parameter map under the same key and tags it with the
 * AddAddress action. The request goes to mobileAPP/index, and getOutputResponse yields no parsed
 * response.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

/**
 * 添加收货地址（AddAddress），字段同 MotifyAddressRequest，只是没有 addressId。
 */
public class AddAddressRequest extends JavaCommonRequest {
    public String userId;   //登录账号
    public String userName;   //收货人
    public String mobile;   //手机号
    public String province;   //省份
    public String city;   //市
    public String district;   //区县
    public String detailAddress;   //详细地址
    public String isDefault;   //是否设为默认收货地址

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
        // Adds to and returns the same map it receives. Fields left unset go in as null values,
        // which HashMap allows.
        inputMap.put("userId", userId);
        inputMap.put("userName", userName);
        inputMap.put("mobile", mobile);
        inputMap.put("province", province);
        inputMap.put("city", city);
        inputMap.put("district", district);
        inputMap.put("detailAddress", detailAddress);
        inputMap.put("isDefault", isDefault);
        // The action name selects the server operation behind mobileAPP/index; none of the field
        // keys collide with jkact.
        inputMap.put("jkact", "AddAddress");
        return inputMap;
    }

    /**
     * Returns null whatever the JSON says, so callers must not read fields from the result.
     */
    @Override
    public JavaCommonResponse getOutputResponse(String json) throws JSONException {
        // 只关心成功与否
        return null;
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
