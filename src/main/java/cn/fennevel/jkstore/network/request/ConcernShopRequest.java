/*
 * Loads the shops a user follows. Only the user id is sent, with the ConcernShop action, and the
 * reply is parsed into a ConcernShopResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.ConcernShopResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

/**
 * 获取用户关注商店
 */
public class ConcernShopRequest extends JavaCommonRequest {
	public String userId;//用户id


	@Override
	public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
		inputMap.put("userId", userId);
		inputMap.put("jkact", "ConcernShop");
		return inputMap;
	}

	@Override
	public JavaCommonResponse getOutputResponse(String json) throws JSONException {
		// The result's class is fixed to ConcernShopResponse, so callers can cast the returned
		// JavaCommonResponse back to it.
		return JSON.parseObject(json, ConcernShopResponse.class);

	}

	@Override
	public String getMethodName() {
		return "mobileAPP/index";
	}

}
