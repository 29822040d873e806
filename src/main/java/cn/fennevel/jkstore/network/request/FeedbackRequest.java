/*
 * Packs a user feedback submission into the shared map under the Feedback action: state, contact
 * mobile, text and an image list string; the reply is not parsed.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class FeedbackRequest extends JavaCommonRequest {
    public String userId;
    /**
     * feedbackState is an int, so it goes into the map boxed as an Integer and is 0 when never
     * set, while the String fields are null when never set.
     */
    public int feedbackState;
    public String mobile;
    public String feedbackContent;
    public String feedbackImageArray;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> commonMap) {
        commonMap.put("userId", userId);
        commonMap.put("feedbackState", feedbackState);
        commonMap.put("mobile", mobile);
        commonMap.put("feedbackContent", feedbackContent);
        commonMap.put("feedbackImageArray", feedbackImageArray);
        commonMap.put("jkact", "Feedback");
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
