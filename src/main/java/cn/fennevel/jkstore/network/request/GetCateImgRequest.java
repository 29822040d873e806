/*
 * Requests category images under the catImg action, narrowed by category type, region and category
 * id, and parses the reply into GetCateImgResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetCateImgResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetCateImgRequest extends JavaCommonRequest {
    public String categoryTypeId;
    public String regionId;
    public String catId;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> commonMap) {
        // Nothing here checks the three ids; each is copied as set, so an unset one becomes a null
        // entry, and an existing key of the same name in commonMap is overwritten.
        commonMap.put("categoryTypeId",categoryTypeId);
        commonMap.put("regionId",regionId);
        commonMap.put("catId",catId);
        //接口类型
        commonMap.put("jkact","catImg");
        return commonMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String s) throws JSONException {
        GetCateImgResponse response= JSON.parseObject(s,GetCateImgResponse.class);
        return response;
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
