/*
 * Sends a review of one ordered item: the user, order, goods and record ids, the score, text,
 * images, anonymity flag and the logistics and service ratings. getInputMap copies all ten public
 * String fields into the map under keys matching their names.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class AddEvaluateRequest extends JavaCommonRequest {

    public String userId;
    public String orderId;
    public String evaluateNumber;
    public String evaluateContent;
    public String evaluateImage;
    public String isAnonymous;
    public String logisticsService;
    public String goodsId;
    public String recId;
    public String serviceAttitude;



	@Override
	public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
		inputMap.put("userId", userId);
		inputMap.put("orderId", orderId);
		inputMap.put("evaluateNumber", evaluateNumber);
		inputMap.put("evaluateContent", evaluateContent);
		inputMap.put("evaluateImage", evaluateImage);
		inputMap.put("isAnonymous", isAnonymous);
		inputMap.put("logisticsService", logisticsService);
		inputMap.put("goodsId", goodsId);
		inputMap.put("recId", recId);
		inputMap.put("serviceAttitude", serviceAttitude);
		// HashMap accepts null values, so a field left unset is still added as a null entry rather
		// than left out.
		inputMap.put("jkact", "AddEvaluate");
		return inputMap;
	}

	@Override
	public JavaCommonResponse getOutputResponse(String json) throws JSONException {
		// Returning null means this request yields no parsed response object.
		return null;
	}

	@Override
	public String getMethodName() {
		return "mobileAPP/index";
	}

}
