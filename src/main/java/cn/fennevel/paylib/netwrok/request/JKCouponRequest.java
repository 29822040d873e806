/*
 * Sends a payment to the JK_pay method with a caller-chosen act, the user id, a password, the
 * amount and the order serial, and parses the reply into JkCouponResponse with fastjson.
 */
package cn.fennevel.paylib.netwrok.request;

import android.support.annotation.NonNull;

import cn.fennevel.paylib.netwrok.response.JkCouponResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class JKCouponRequest extends JavaCommonRequest {
    /**
     * Public and with no default, so it is put into the map as null unless the caller sets it.
     */
    public String act;
    public String userId;
    public String pwd;
    public String payAmount;
    public String paySn;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> requestParams) {
        requestParams.put("act", act);
        requestParams.put("userId", userId);
        requestParams.put("pwd", pwd);
        requestParams.put("payAmount", payAmount);
        // paySn is sent under the key orderSn; no jkact is added, unlike the mobileAPP/index
        // requests.
        requestParams.put("orderSn", paySn);
        return requestParams;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String responseSrc) throws JSONException {
        return JSON.parseObject(responseSrc, JkCouponResponse.class);
    }

    @Override
    public String getMethodName() {
        return "JK_pay";
    }
}
