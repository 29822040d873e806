/*
 * Requests special categories for one region under the catSpecial action. The reply is read as a
 * top-level JSON array of ClassifyCatDomain, and the resulting list is stored in a freshly built
 * GetClassifyResponse through setCatList.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.domain.ClassifyCatDomain;
import cn.fennevel.jkstore.network.response.GetClassifyResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetClassifyRequest extends JavaCommonRequest {
    public String regionId;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> commonMap) {
        commonMap.put("regionId", regionId);
        //接口类型
        commonMap.put("jkact","catSpecial");
        return commonMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String s) throws JSONException {
        // Parsing runs before the response is created, so a body that is not a JSON array throws
        // and no response is built; three category objects give a three-element list.
        List<ClassifyCatDomain> classifyCatDomains = JSON.parseArray(s, ClassifyCatDomain.class);
        GetClassifyResponse response = new GetClassifyResponse();
        response.setCatList(classifyCatDomains);
        return response;
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
