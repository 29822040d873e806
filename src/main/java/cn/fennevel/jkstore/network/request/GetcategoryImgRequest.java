/*
 * Requests category images for one type value and parses the reply into a GetCategoryImgResponse
 * using fastjson.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetCategoryImgResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetcategoryImgRequest extends JavaCommonRequest{
    public String type ;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> orgHashMap) {
        // type is an unchecked string, so if the field is unset the map gets null under "type".
        orgHashMap.put("type",type);
        orgHashMap.put("jkact", "categoryImg");
        return orgHashMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String result) throws JSONException {
            return JSON.parseObject(result, GetCategoryImgResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
