/*
 * Builds a paged supplier listing query from type, province, mum, des and a fixed "jkact" value,
 * and fastjson parses the reply into a GetSupplierResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetSupplierResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetSuppplierRequest extends JavaCommonRequest{
    public String type ;
    public String province ;
    public String mum ;
    public String des ;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> orgHashMap) {
        // Each put copies the reference the field holds at call time, so setting a field after
        // getInputMap has run does not change the map already built.
        orgHashMap.put("type",type);
        orgHashMap.put("province",province);
        orgHashMap.put("mum",mum);
        orgHashMap.put("des",des);
        orgHashMap.put("jkact", "supplierData");
        return orgHashMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String result) throws JSONException {
            // On malformed text fastjson throws its own unchecked exception; nothing in this body
            // raises the declared org.json JSONException.
            return JSON.parseObject(result, GetSupplierResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
