/*
 * Sends a mobile number and a code under the ForgetPwd action; the reply string is not turned into
 * a response object.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class ForgetWordRequest extends JavaCommonRequest {
    public String mobile;
    public String code;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> commonMap) {
        // HashMap.put accepts null, so a field left unset still becomes a key with a null value
        // rather than being left out.
        commonMap.put("mobile", mobile);
        commonMap.put("code", code);
        commonMap.put("jkact", "ForgetPwd");
        return commonMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String s) throws JSONException {
        return null;
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
