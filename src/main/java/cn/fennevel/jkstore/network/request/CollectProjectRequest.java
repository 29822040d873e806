/*
 * Sends an article id, a user id and an act value with the collectProject action. No response
 * object is parsed.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class CollectProjectRequest extends JavaCommonRequest {

	public String articleId;
	public String userId;//用户ID
	public String act;


	@Override
	public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
		inputMap.put("articleId", articleId);
		inputMap.put("userId", userId);
		// act is sent under its own key, separate from jkact, so both the caller's act value and
		// the fixed action name reach the map.
		inputMap.put("act", act);
		inputMap.put("jkact", "collectProject");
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
