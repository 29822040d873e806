/*
 * Sends userId and pwd with act setting and jkact jkPayCredits to mobileAPP/index, and parses the
 * reply into CheckPsdResponse with fastjson, the same type CheckJKPayPsdRequest parses into.
 */
package cn.fennevel.paylib.netwrok.request;

import android.support.annotation.NonNull;

import cn.fennevel.paylib.netwrok.response.CheckPsdResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class CheckLoginPsdRequest extends JavaCommonRequest {
    private String act = "setting";
    public String userId;
    public String pwd;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> requestParams) {
        // Keys are added to the given map and the same map is returned, replacing earlier values
        // under these keys; an unset userId or pwd is put as null.
        requestParams.put("act", act);
        requestParams.put("userId", userId);
        requestParams.put("pwd", pwd);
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
