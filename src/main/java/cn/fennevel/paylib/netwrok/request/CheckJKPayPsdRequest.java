/*
 * Sends userId and the pay password with act update and jkact jkPayCredits to mobileAPP/index, and
 * parses the reply into CheckPsdResponse with fastjson.
 */
package cn.fennevel.paylib.netwrok.request;

import android.support.annotation.NonNull;

import cn.fennevel.paylib.netwrok.response.CheckPsdResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class CheckJKPayPsdRequest extends JavaCommonRequest {
    /**
     * Fixed; it is the only parameter that separates this request from CheckLoginPsdRequest, which
     * sends setting under the same jkact.
     */
    private String act = "update";
    public String userId;
    public String payPwd;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> requestParams) {
        requestParams.put("act", act);
        requestParams.put("userId", userId);
        // The payPwd field travels under the key pwd, the same key CheckLoginPsdRequest uses.
        requestParams.put("pwd", payPwd);
        requestParams.put("jkact", "jkPayCredits");
        return requestParams;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String responseSrc) throws JSONException {
        return JSON.parseObject(responseSrc, CheckPsdResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }

}
