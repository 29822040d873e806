/*
 * Stops following a supplier for a user, the reverse of AddSupplierAttendRequest. The same
 * supplier and user ids are sent, and only the jkact value cancelSupplierAttend differs.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class CancelSupplierAttendRequest extends JavaCommonRequest {

    public String supplierId;
    public String userId;


	@Override
	public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
		inputMap.put("supplierId", supplierId);
		inputMap.put("userId", userId);
		inputMap.put("jkact", "cancelSupplierAttend");
		return inputMap;
	}

	@Override
	public JavaCommonResponse getOutputResponse(String json) throws JSONException {
		// No reply object is parsed, and null comes back to the caller.
		return null;
	}

	@Override
	public String getMethodName() {
		return "mobileAPP/index";
	}

}
