/*
 * Deletes one address by id with the DeleteAddress action. No user id is sent, and no response
 * object is parsed.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

/**
 * 删除地址
 */
public class DeleteAddressRequest extends JavaCommonRequest {
    public String addressId;//地址id


	@Override
	public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
		// Only addressId is sent, so the address id alone identifies what is removed.
		inputMap.put("addressId", addressId);
		inputMap.put("jkact", "DeleteAddress");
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
