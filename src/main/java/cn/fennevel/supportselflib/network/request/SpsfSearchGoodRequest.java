/*
 * Runs a goods search through the chooseFiltrateSelfGoods action, sending the search type, the
 * search value and a page number. The reply text is parsed with fastjson into
 * SpsfSearchGoodResponse.
 */
package cn.fennevel.supportselflib.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.supportselflib.network.response.SpsfSearchGoodResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class SpsfSearchGoodRequest extends JavaCommonRequest {
    public String searchType;
    public String searchValue;
    public int page;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> inputMap) {
        inputMap.put("searchType", searchType);
        inputMap.put("searchValue", searchValue);
        // page is a primitive autoboxed to Integer, so it is sent as 0 when never set rather than
        // left out.
        inputMap.put("page", page);
        inputMap.put("jkact", "chooseFiltrateSelfGoods");

        return inputMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String text) throws JSONException {
        return JSON.parseObject(text, SpsfSearchGoodResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }


}
