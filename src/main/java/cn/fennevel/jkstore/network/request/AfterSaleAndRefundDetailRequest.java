/*
 * Fetches the detail of one after-sale record for a user. getInputMap sends the user id and record
 * id with the AfterSaleAndRefundDetail action. getOutputResponse turns the reply JSON into an
 * AfterSaleAndRefundDetailResponse with fastjson.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.AfterSaleAndRefundDetailResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class AfterSaleAndRefundDetailRequest extends JavaCommonRequest {
    public String userId;//用户id
    public String afterSaleId;//售后记录id


	@Override
	public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
		inputMap.put("userId", userId);
		inputMap.put("afterSaleId", afterSaleId);
		inputMap.put("jkact", "AfterSaleAndRefundDetail");
		return inputMap;
	}

	@Override
	public JavaCommonResponse getOutputResponse(String json) throws JSONException {
		// fastjson matches JSON keys to the response class's properties by name, so a key renamed
		// on either side is simply left unset.
		return JSON.parseObject(json,AfterSaleAndRefundDetailResponse.class);
	}

	@Override
	public String getMethodName() {
		return "mobileAPP/index";
	}

}
