/*
 * Builds the parameters for an Alipay payment request on mobileAPP/index and parses the JSON reply
 * into AliPayResponse with fastjson. Callers set the public orderSn and totalFee before the map is
 * built.
 */
package cn.fennevel.paylib.netwrok.request;

import android.support.annotation.NonNull;

import cn.fennevel.paylib.netwrok.response.AliPayResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class AliPayRequest extends JavaCommonRequest {
    public String orderSn;
    public String totalFee;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> requestParams) {
        // Writes into the map passed in and returns that same map, so existing entries with these
        // keys are replaced; unset fields are put as null values.
        requestParams.put("orderSn", orderSn);
        requestParams.put("totalFee", totalFee);
        // Only this jkact value tells the request apart from WxPayRequest, which sends wxpay.
        requestParams.put("jkact", "Alipay");
        return requestParams;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String responseSrc) throws JSONException {
        return JSON.parseObject(responseSrc, AliPayResponse.class);
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }

}
