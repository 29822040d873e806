/*
 * Sends a project type id under the projectData action and parses the reply into
 * GetProjectDataResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetProjectDataResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetProjectDataRequest extends JavaCommonRequest {

    public String proiectTypeId;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> mapobj) {
        // The field proiectTypeId is sent under the key projectTypeId, so the field and key names
        // differ by one letter; renaming the field leaves the key as it is.
        mapobj.put("projectTypeId", proiectTypeId);
        mapobj.put("jkact", "projectData");
        return mapobj;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String inputStr) throws JSONException{
        return JSON.parseObject(inputStr, GetProjectDataResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
