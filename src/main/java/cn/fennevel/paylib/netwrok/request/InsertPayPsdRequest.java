/*
 * Sends userId, payPwd and pKey with act insert and jkact jkPayCredits to mobileAPP/index.
 */
package cn.fennevel.paylib.netwrok.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class InsertPayPsdRequest extends JavaCommonRequest {
    private String act = "insert";
    public String userId;
    public String payPwd;
    public String pKey;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> requestParams) {
        requestParams.put("act", act);
        requestParams.put("userId", userId);
        // Unlike the two check requests, the password goes under the key payPwd here, and pKey is
        // sent alongside it.
        requestParams.put("payPwd", payPwd);
        requestParams.put("pKey", pKey);
        requestParams.put("jkact", "jkPayCredits");
        return requestParams;
    }

    /**
     * Ignores the reply text and returns null, so no parsed response object comes from this
     * request.
     */
    @Override
    public JavaCommonResponse getOutputResponse(String responseSrc) throws JSONException {
        return null;
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
