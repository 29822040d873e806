/*
 * Adds follow-up text to an existing review. It sends the user id, the review's evaluateId and the
 * appended content with the AppendEvaluate action, and it parses no response.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class AppendEvaluateRequest extends JavaCommonRequest {

    public String userId;
    /**
     * Unlike AddEvaluateRequest, this targets a review by its own id rather than by order and
     * goods ids.
     */
    public String evaluateId;
    public String appendContent;


	@Override
	public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
		inputMap.put("userId", userId);
		inputMap.put("evaluateId", evaluateId);
		inputMap.put("appendContent", appendContent);
		inputMap.put("jkact", "AppendEvaluate");
		return inputMap;
	}

	@Override
	public JavaCommonResponse getOutputResponse(String json) throws JSONException {
		return null;
	}

	@Override
	public String getMethodName() {
		return "mobileAPP/index";
	}

}
