/*
 * Requests the category listing for a single type under the CategoryImport action and parses the
 * reply into a CategoryImportResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.CategoryImportResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

/**
 * 品类进口接口
 */
public class CategoryImportRequest extends JavaCommonRequest {
    /**
     * type goes into the map as given, with no check on its value. A null type is still added as
     * an entry.
     */
    public String type;//进口或者国内



	@Override
	public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
		inputMap.put("type", type);
		inputMap.put("jkact", "CategoryImport");
		return inputMap;
	}

	@Override
	public JavaCommonResponse getOutputResponse(String json) throws JSONException {
		return JSON.parseObject(json, CategoryImportResponse.class);
	}

	@Override
	public String getMethodName() {
		return "mobileAPP/index";
	}

}
