/*
 * Builds a registration call from a mobile number, password and code; getInputMap writes these
 * three fields plus the Register action into the caller's map and hands the same map back.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

/**
 * 注册接口
 */
public class RegisterRequest extends JavaCommonRequest {

    public String mobile;

    public String password;

    public String code;

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> input) {
        input.put("mobile", mobile);
        input.put("password", password);
        input.put("code", code);
        input.put("jkact", "Register");
        return input;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String output) throws JSONException {
        // No typed response is produced, so the reply body is not parsed by this class.
        return null;
    }
}
