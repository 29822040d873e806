/*
 * Sends the com and nu values with a fixed "jkact" value and parses the reply into a
 * LogisticsDetailResponse with fastjson.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.LogisticsDetailResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class LogisticsDetailRequest extends JavaCommonRequest{
    public String com ;   //快递公司
    public String nu;   //运单号
    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> orgHashMap) {
        // Both values go out as the caller set them, without trimming or checking.
        orgHashMap.put("com", com);
        orgHashMap.put("nu", nu);
        orgHashMap.put("jkact", "testQuery");
        return orgHashMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String result) throws JSONException {
            return JSON.parseObject(result, LogisticsDetailResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
