/*
 * Builds the parameters for adding a coupon to a user by card number and card password.
 * getInputMap fills the given map, getMethodName names the endpoint, and no response object is
 * parsed.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class AddCouponRequest extends JavaCommonRequest {
	public String user_id;//用户id
	public String card_no;//卡号
	public String card_pass;//卡密


	@Override
	public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
		inputMap.put("user_id", user_id);
		inputMap.put("card_no", card_no);
		inputMap.put("card_pass", card_pass);
		// Every request here returns the same method name, so this fixed jkact value is what sets
		// the request apart.
		inputMap.put("jkact", "addCoupon");
		return inputMap;
	}

	@Override
	public JavaCommonResponse getOutputResponse(String json) throws JSONException {
		return null;
	}

	@Override
	public String getMethodName() {
		return "mobileAPP/index";
	}

}
