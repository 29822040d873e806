/*
 * Adds a goods item to a user's favourites with the CollectGoods action. The reply is parsed into
 * a CollectGoodResponse, unlike AddCouponRequest or CancelOrderRequest, which return no parsed
 * object.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.CollectGoodResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

/**
 * 商品收藏
 */
public class CollectGoodRequest extends JavaCommonRequest {
	public String goodsId;//商品id
	public String userId;//用户id


	@Override
	public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
		inputMap.put("goodsId", goodsId);
		// These keys use camelCase, while AddCouponRequest uses user_id, so each request's keys
		// have to be checked on their own.
		inputMap.put("userId", userId);
		inputMap.put("jkact", "CollectGoods");
		return inputMap;
	}

	@Override
	public JavaCommonResponse getOutputResponse(String json) throws JSONException {
		return JSON.parseObject(json, CollectGoodResponse.class);
	}

	@Override
	public String getMethodName() {
		return "mobileAPP/index";
	}

}
