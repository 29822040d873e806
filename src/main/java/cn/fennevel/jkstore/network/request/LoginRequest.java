/*
 * Sends a username and a password to "mobileAPP/Login" and parses the reply into a LoginResponse
 * with fastjson.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.LoginResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class LoginRequest extends JavaCommonRequest{
    public String username ;
    public String password ;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> orgHashMap) {
        // Unlike the other requests here, this one adds no "jkact" entry; it differs from them
        // only by the path returned from getMethodName.
        orgHashMap.put("username",username);
        orgHashMap.put("password",password);
        return orgHashMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String result) throws JSONException {
            return JSON.parseObject(result,LoginResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/Login";
    }
}
