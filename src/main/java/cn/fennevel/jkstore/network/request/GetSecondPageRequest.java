/*
 * Sends paging and filter values for a second-page listing and parses the reply into a
 * GetSecondPageResponse. All four fields are strings and are put into the map as they are, so the
 * caller must turn any count or offset into text before the call.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetSecondPageResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetSecondPageRequest extends JavaCommonRequest {
    public String type;   //搜索类型
    public String province;   //搜索分类
    public String mum;//记录条数
    public String des;   //记录开始位置

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> orgHashMap) {
        orgHashMap.put("type", type);
        orgHashMap.put("province", province);
        // mum and des pass through untouched; nothing here checks that they hold numbers or that
        // they fall in any range.
        orgHashMap.put("mum", mum);
        orgHashMap.put("des", des);
        orgHashMap.put("jkact", "getSecondPage");
        return orgHashMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String result) throws JSONException {
        return JSON.parseObject(result, GetSecondPageResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
