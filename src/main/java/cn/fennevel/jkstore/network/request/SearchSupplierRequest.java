/*
 * Searches suppliers by keyword under the searchSupplier action: the keywords and mum fields are
 * copied into the parameter map, and fastjson parses the reply text into SearchSupplierResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.SearchSupplierResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class SearchSupplierRequest extends JavaCommonRequest {

    public String keywords;

    public String mum;

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> input) {
        input.put("keywords",keywords);
        // Sent under the key mum; an unset field goes in as a null value.
        input.put("mum",mum);
        input.put("jkact", "searchSupplier");
        return input;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String output) throws JSONException {
        return JSON.parseObject(output,SearchSupplierResponse.class);
    }
}
