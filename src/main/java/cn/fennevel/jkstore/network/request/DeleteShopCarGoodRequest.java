/*
 * Sends a list of EdiTShopCarBean entries and an act value under the AddDelCart action. No
 * response object is parsed.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.domain.EdiTShopCarBean;

import java.util.ArrayList;
import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

/**
 * 购物车删除商品
 */
public class DeleteShopCarGoodRequest extends JavaCommonRequest {
    public String act;
    public ArrayList<EdiTShopCarBean> cartArray;//删除数组


	@Override
	public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
		// The list object itself goes into the map, so changes made to it before the map is read
		// are included.
		inputMap.put("cartArray", cartArray);
		// act travels beside the fixed AddDelCart action, so one action name can carry different
		// act values from the caller.
		inputMap.put("act", act);
		inputMap.put("jkact", "AddDelCart");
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
