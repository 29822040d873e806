/*
 * Submits a user's identity details for certification: name, ID number and two image values are
 * copied from the public fields into the parameter map with the UserCertification action, and no
 * typed response is parsed.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

/**
 * 用户认证接口
 */
public class UserCertificationRequest extends JavaCommonRequest{

    public String userId;

    public String userName;

    public String userIDNumber;

    public String userImage1;

    public String userImage2;

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> input) {
        input.put("userId", userId);
        input.put("userName", userName);
        input.put("userIDNumber", userIDNumber);
        // The two image fields go out under the separate keys userImage1 and userImage2 exactly as
        // the caller set them, null included.
        input.put("userImage1", userImage1);
        input.put("userImage2", userImage2);
        input.put("jkact", "UserCertification");
        return input;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String output) throws JSONException {
        return null;
    }
}
