/*
 * Asks for the server version without adding any parameters of its own, and parses the reply into
 * a GetServerVersionResponse using fastjson.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetServerVersionResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetServerVersionRequest extends JavaCommonRequest {
    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> orgHashMap) {
        // Only the "jkact" entry is added, so whatever the caller already put in the map goes
        // along unchanged, and any "jkact" already present is replaced.
        orgHashMap.put("jkact", "getServerVersion");
        return orgHashMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String result) throws JSONException {
        return JSON.parseObject(result, GetServerVersionResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
