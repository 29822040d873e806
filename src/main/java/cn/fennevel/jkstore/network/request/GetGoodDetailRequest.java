/*
 * Asks for goods detail data by goodsId under the GoodsDetailData action and parses the reply into
 * GetGoodDetailResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.GetGoodDetailResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetGoodDetailRequest extends JavaCommonRequest {

    public String goodsId;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> mapobj) {
        mapobj.put("goodsId", goodsId);
        // Each of these request classes returns the same method name, so this jkact value is the
        // only entry that tells this request apart from GetGoodInfoRequest, which also sends
        // goodsId.
        mapobj.put("jkact", "GoodsDetailData");
        return mapobj;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String inputStr) throws JSONException{
        return JSON.parseObject(inputStr, GetGoodDetailResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
