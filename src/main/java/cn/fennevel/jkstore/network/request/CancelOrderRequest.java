/*
 * Cancels one order for a user by sending the user id and order id with the CancelOrder action. No
 * response object is parsed.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class CancelOrderRequest extends JavaCommonRequest {
    public String userId;
    public String orderId;


	@Override
	public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
		// Both ids are Strings placed into the map as given, and nothing here checks that they are
		// set.
		inputMap.put("userId", userId);
		inputMap.put("orderId", orderId);
		inputMap.put("jkact", "CancelOrder");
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
