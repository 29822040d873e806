/*
 * Requests goods that match a set of filter fields under the chooseFiltrateGoods action and binds
 * the reply to ScreenGoodResponse through fastjson. Callers set the public string fields,
 * getInputMap copies them into the supplied map, and getOutputResponse turns the reply text into
 * the typed response.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.ScreenGoodResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class ScreenGoodRequest extends JavaCommonRequest {

    public String sonCatId;
    public String categoryTypeId;
    public String keywords;
    public String price;
    public String regionId;
    public String sales;
    public String typeId;

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> input) {
        // Every filter key is written even when its field is unset, in which case the map holds a
        // null value for that key.
        input.put("categoryTypeId",categoryTypeId);
        input.put("keywords",keywords);
        input.put("price",price);
        input.put("regionId",regionId);
        input.put("sales",sales);
        input.put("sonCatId",sonCatId);
        input.put("sales",sales);
        input.put("typeId",typeId);
        input.put("jkact", "chooseFiltrateGoods");
        return input;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String output) throws JSONException {
        return JSON.parseObject(output, ScreenGoodResponse.class);
    }
}
