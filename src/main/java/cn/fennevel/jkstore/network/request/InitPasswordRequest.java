/*
 * Sends a mobile number and a new password to the shared "mobileAPP/index" path, and builds no
 * response object from the reply.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class InitPasswordRequest extends JavaCommonRequest {
    public String mobile;
    public String password;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> orgHashMap) {
        orgHashMap.put("mobile", mobile);
        // The password string goes into the map exactly as held; nothing here changes or checks
        // it.
        orgHashMap.put("password", password);
        orgHashMap.put("jkact", "ChangPwd");
        return orgHashMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String result) throws JSONException {
        // The reply text is ignored and null is returned, so a caller cannot read any result
        // fields through this request.
        return null;
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
