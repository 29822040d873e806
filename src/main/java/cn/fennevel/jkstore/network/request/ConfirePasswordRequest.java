/*
 * Changes a login password using a mobile number, the new password and a code, under the
 * ModifyLoginPwd action. Nothing is parsed from the reply.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class ConfirePasswordRequest extends JavaCommonRequest {
    public String mobile;
    public String password;
    public String code;


	@Override
	public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
		inputMap.put("mobile", mobile);
		inputMap.put("password", password);
		inputMap.put("code", code);
		// The jkact value ModifyLoginPwd does not match the class name, so search by this string
		// when tracing which request sends it.
		inputMap.put("jkact", "ModifyLoginPwd");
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
