/*
 * Builds the AreaGoodsList query. getInputMap copies the four public fields into the map it is
 * given and adds the jkact selector. getOutputResponse parses the reply text with fastjson into
 * SpsfGetAllPageResponse. getMethodName returns the mobileAPP/index path that the module's other
 * requests share.
 */
package cn.fennevel.supportselflib.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.supportselflib.network.response.SpsfGetAllPageResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class SpsfGetAllPageRequest extends JavaCommonRequest {
    public String type;
    public String provinceCode;
    public String mum;
    public String des;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
        // Fields go in even when null, since HashMap accepts null values, so these keys are always
        // present.
        inputMap.put("type", type);
        inputMap.put("provinceCode", provinceCode);
        inputMap.put("mum", mum);
        inputMap.put("des", des);
        // SpsfGetSelfSecondRequest sends this same AreaGoodsList action and adds classId.
        inputMap.put("jkact", "AreaGoodsList");

        return inputMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String text) throws JSONException {
        return JSON.parseObject(text, SpsfGetAllPageResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }


}
