/*
 * Fetches store front data for one supplier: only supplierId and the storeFrontData action go into
 * the parameter map, and the reply is parsed into StoreFrontDataResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.StoreFrontDataResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class StoreFrontDataRequest extends JavaCommonRequest {
    public String supplierId;

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> input) {
        input.put("supplierId",supplierId);
        input.put("jkact", "storeFrontData");
        return input;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String output) throws JSONException {
        // fastjson builds a StoreFrontDataResponse from the reply text by matching JSON keys to
        // its properties.
        return JSON.parseObject(output, StoreFrontDataResponse.class);
    }
}
