/*
 * Sends a mobile number under the GetJkNewCode action; only the request side is built, and the
 * reply string is not parsed into a response object.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetCodeRequest extends JavaCommonRequest {
    public String mobile;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> commonMap) {
        // mobile is sent as the caller stored it, with no format check here.
        commonMap.put("mobile", mobile);
        commonMap.put("jkact", "GetJkNewCode");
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
