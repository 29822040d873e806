/*
 * Adds a user's cart contents, grouped as LocalShopCarStoreBean entries, under the AddToCart
 * action. No response object is parsed.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.domain.LocalShopCarStoreBean;

import java.util.ArrayList;
import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class AddShopCarRequest extends JavaCommonRequest {
    public String userId;//用户id
    public ArrayList<LocalShopCarStoreBean> cartArr;


	@Override
	public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
		// The list object itself goes into the map, not text or a copy. Any change to the list
		// before the map is read is therefore included.
		inputMap.put("cartArr", cartArr);
		inputMap.put("userId", userId);
		inputMap.put("jkact", "AddToCart");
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
