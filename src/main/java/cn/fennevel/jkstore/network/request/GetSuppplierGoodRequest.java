/*
 * Builds a paged query for special goods and parses the reply into a GetSupplierGoodResponse. It
 * puts the same four keys as GetSuppplierRequest and GetSecondPageRequest and differs from them
 * only in its "jkact" value and response type, so a change to those shared keys has to be made in
 * each class.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetSupplierGoodResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetSuppplierGoodRequest extends JavaCommonRequest{
    public String type ;
    public String province ;
    public String mum ;
    public String des ;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> orgHashMap) {
        // The key strings here decide what is sent, not the field names, so renaming a field
        // leaves the outgoing keys unchanged.
        orgHashMap.put("type",type);
        orgHashMap.put("province",province);
        orgHashMap.put("mum",mum);
        orgHashMap.put("des",des);
        orgHashMap.put("jkact", "specialGoodsData");
        return orgHashMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String result) throws JSONException {
            return JSON.parseObject(result, GetSupplierGoodResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
