/*
 * Requests a filtered, paged goods list under the formFiltrateGoods action, with the price range
 * given as separate minimum and maximum strings; the reply is bound to the same ScreenGoodResponse
 * type that ScreenGoodRequest uses.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.ScreenGoodResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class ScreenGoodRequestTwo extends JavaCommonRequest {

    public String categoryTypeId;

    public String sonCatId;

    public String typeId;

    public String keywords;

    public String maxPrice;

    public String minPrice;

    public String page;

    public String regionId;

    public String serveType;

    /**
     * Defaults to the string "20" and is sent with every call unless the caller reassigns it; the
     * other fields start as null.
     */
    public String pageNum = "20";

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> input) {
        input.put("categoryTypeId",categoryTypeId);
        input.put("sonCatId",sonCatId);
        input.put("typeId",typeId);
        input.put("keywords",keywords);
        input.put("maxPrice",maxPrice);
        input.put("minPrice",minPrice);
        // Passed through unchanged as a string; no paging arithmetic happens here.
        input.put("page",page);
        input.put("pageNum",pageNum);
        input.put("regionId",regionId);
        input.put("serveType",serveType);
        input.put("jkact", "formFiltrateGoods");
        return input;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String output) throws JSONException {
        // fastjson maps the reply's JSON keys onto ScreenGoodResponse properties.
        return JSON.parseObject(output, ScreenGoodResponse.class);
    }
}
