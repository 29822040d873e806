/*
 * Fetches a user's after-sale list. Only the user id and the AfterSaleAndRefund action are sent,
 * and the reply is parsed into an AfterSaleAndRefundResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.AfterSaleAndRefundResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

/**
 * 售后列表
 */
public class AfterSaleAndRefundRequest extends JavaCommonRequest {
    public String userId;//用户id


	@Override
	public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
		inputMap.put("userId", userId);
		inputMap.put("jkact", "AfterSaleAndRefund");
		return inputMap;
	}

	@Override
	public JavaCommonResponse getOutputResponse(String json) throws JSONException {
		// The JSONException in the signature comes from the overridden method. fastjson reports
		// malformed JSON with its own unchecked exception type instead.
		return JSON.parseObject(json,AfterSaleAndRefundResponse.class);
	}

	@Override
	public String getMethodName() {
		return "mobileAPP/index";
	}

}
