/*
 * Requests the AreaGoodsList action for a province, sending provinceCode, mum and des, and parses
 * the reply into GetLocalSpecialResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetLocalSpecialResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetLocalSpecialRequest extends JavaCommonRequest {

    public String provinceCode;
    public String des;
    public String type;
    public String mum;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> mapobj) {
        // Each value goes in under the key of its field name, null when unset, which HashMap
        // accepts; the caller's own map is filled and returned rather than a copy.
        mapobj.put("provinceCode", provinceCode);
        mapobj.put("mum", mum);
        mapobj.put("des", des);
        mapobj.put("jkact", "AreaGoodsList");
        return mapobj;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String inputStr) throws JSONException{
        return JSON.parseObject(inputStr, GetLocalSpecialResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
