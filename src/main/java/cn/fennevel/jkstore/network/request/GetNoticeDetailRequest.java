/*
 * Asks for one article by articleId under the platformInfo action and parses the reply into
 * GetNoticeDetailResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetNoticeDetailResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetNoticeDetailRequest extends JavaCommonRequest {

    public String articleId;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> mapobj) {
        // articleId is put even when unset, as a null value HashMap allows; jkact is added after
        // it and overwrites any value the caller's map already had under that key.
        mapobj.put("articleId", articleId);
        mapobj.put("jkact", "platformInfo");
        return mapobj;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String inputStr) throws JSONException{
        return JSON.parseObject(inputStr, GetNoticeDetailResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
