/*
 * Sends a user's edited profile fields to the shared path and returns no response object. All six
 * fields are put into the map on every call, so an unset field is sent as a null value rather than
 * left out.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class ModifyUserDataRequest extends JavaCommonRequest {
    public String userId  ;
    public String userIcon  ;
    public String userName  ;
    public String userSex  ;
    public String userBirthday  ;
    public String mobile ;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> orgHashMap) {
        orgHashMap.put("userId",userId);
        orgHashMap.put("userIcon",userIcon);
        orgHashMap.put("userName",userName);
        orgHashMap.put("userSex",userSex);
        orgHashMap.put("userBirthday",userBirthday);
        orgHashMap.put("mobile",mobile);
        orgHashMap.put("jkact", "ModifyUserData");
        return orgHashMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String result) throws JSONException {
        // The reply text is not read, so callers get null whatever the reply holds.
        return null;
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
