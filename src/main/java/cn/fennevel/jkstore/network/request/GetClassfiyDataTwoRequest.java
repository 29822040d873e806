/*
 * Requests the categoryFirst action with a category type id, a type id and a child category id,
 * and parses the reply into GetClassifyDataResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetClassifyDataResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetClassfiyDataTwoRequest extends JavaCommonRequest {
    public String categoryTypeId;
    public String typeId;
    /**
     * The three values are passed unchanged: for example, categoryTypeId "1", typeId "5" and
     * sonCatId "9" arrive as exactly those three strings beside jkact categoryFirst.
     */
    public String sonCatId;
    
    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> commonMap) {
        commonMap.put("categoryTypeId", categoryTypeId);
        commonMap.put("typeId", typeId);
        commonMap.put("sonCatId", sonCatId);
        commonMap.put("jkact", "categoryFirst");
        return commonMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String s) throws JSONException {
        GetClassifyDataResponse response=JSON.parseObject(s,GetClassifyDataResponse.class);
        return response;
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
