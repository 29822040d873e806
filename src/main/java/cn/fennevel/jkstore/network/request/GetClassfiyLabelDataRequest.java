/*
 * Requests category data for one category type id under the categoryData action and parses the
 * reply into GetClassifyLabelDataResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetClassifyLabelDataResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetClassfiyLabelDataRequest extends JavaCommonRequest {
    public String categoryTypeId;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> commonMap) {
        // categoryTypeId is the only caller-supplied value and is copied as is, so with "3" the
        // map holds categoryTypeId "3" and jkact "categoryData" on top of whatever commonMap
        // already held.
        commonMap.put("categoryTypeId", categoryTypeId);
        commonMap.put("jkact", "categoryData");
        return commonMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String s) throws JSONException {
        GetClassifyLabelDataResponse response=JSON.parseObject(s,GetClassifyLabelDataResponse.class);
        return response;
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
