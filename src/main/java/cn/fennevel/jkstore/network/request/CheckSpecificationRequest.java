/*
 * Looks up a goods item's specification for a chosen attribute. It sends the goods id and
 * attribute id with the CheckSpecification action and parses the reply into a
 * CheckSpecificationResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.CheckSpecificationResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

/**
 * 查看商品规格
 */

public class CheckSpecificationRequest extends JavaCommonRequest {
	public String goodsId;//商品id
	public String goodsAttrId;//商品规格属性id

	@Override
	public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
		inputMap.put("goodsId", goodsId);
		// Both ids are sent as Strings exactly as set. Neither is checked here, and a null one
		// still becomes a map entry.
		inputMap.put("goodsAttrId", goodsAttrId);
		inputMap.put("jkact", "CheckSpecification");
		return inputMap;
	}

	@Override
	public JavaCommonResponse getOutputResponse(String json) throws JSONException {
		return JSON.parseObject(json, CheckSpecificationResponse.class);
	}

	@Override
	public String getMethodName() {
		return "mobileAPP/index";
	}
}
