/*
 * Requests the getImportPage action, sending type, importType, mum and des, and parses the reply
 * into GetImportPageResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetImportPageResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetImportPageRequest extends JavaCommonRequest {

    public String type;
    public String importType;
    public String mum;
    public String des;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> mapobj) {
        // The four fields go in under keys equal to their names, and any left unset is put as a
        // null value, which HashMap allows; existing keys in the caller's map are overwritten.
        mapobj.put("type", type);
        mapobj.put("importType", importType);
        mapobj.put("mum", mum);
        mapobj.put("des", des);
        mapobj.put("jkact", "getImportPage");
        return mapobj;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String inputStr) throws JSONException{
        return JSON.parseObject(inputStr, GetImportPageResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
