/*
 * Builds the parameters for a WeChat Pay request on mobileAPP/index and parses the JSON reply into
 * WxPayResponse with fastjson. Callers set the public orderSn and totalFee first.
 */
package cn.fennevel.paylib.netwrok.request;

import android.support.annotation.NonNull;

import cn.fennevel.paylib.netwrok.response.WxPayResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class WxPayRequest extends JavaCommonRequest {
    public String orderSn;
    public String totalFee;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> requestParams) {
        requestParams.put("orderSn", orderSn);
        requestParams.put("totalFee", totalFee);
        // The only parameter that differs from AliPayRequest, which sends Alipay instead; an unset
        // orderSn or totalFee is put as null.
        requestParams.put("jkact", "wxpay");
        return requestParams;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String responseSrc) throws JSONException {
        return JSON.parseObject(responseSrc, WxPayResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }

}
