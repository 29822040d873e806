/*
 * Builds the parameters for the storeGoodsInCatData action, with supplier, category, page number
 * and order index, and parses the reply into GetGoodCatResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetGoodCatResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetGoodCatRequest extends JavaCommonRequest {

    public String supplierId;
    public String catId;
    public String pageNo;
    public int type;
    public String orderIdx;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> mapobj) {
        // Fields are put as they are, so one left unset goes in as a null value, which HashMap
        // accepts; keys already in the caller's map are replaced.
        mapobj.put("supplierId", supplierId);
        mapobj.put("catId", catId);
        mapobj.put("pageNo", pageNo);
        mapobj.put("orderIdx", orderIdx);
        mapobj.put("jkact", "storeGoodsInCatData");
        return mapobj;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String inputStr) throws JSONException{
        return JSON.parseObject(inputStr, GetGoodCatResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
