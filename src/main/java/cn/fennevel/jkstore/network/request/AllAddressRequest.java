/*
 * Loads every saved address of a user with the GetAllAddress action and parses the reply into an
 * AddressListResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.AddressListResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

/**
 * 获取用户全部地址
 */

public class AllAddressRequest extends JavaCommonRequest {
	public String userId;//:用户id

	@Override
	public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
		// Only the user id is sent, with no paging or filter entries, so the reply covers all of
		// that user's addresses.
		inputMap.put("userId", userId);
		inputMap.put("jkact", "GetAllAddress");
		return inputMap;
	}

	@Override
	public JavaCommonResponse getOutputResponse(String json) throws JSONException {
		return JSON.parseObject(json, AddressListResponse.class);
	}

	@Override
	public String getMethodName() {
		return "mobileAPP/index";
	}

}
