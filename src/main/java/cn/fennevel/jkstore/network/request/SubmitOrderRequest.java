/*
 * Submits an order built from a list of per-store cart entries, an address id, the user id and an
 * optional platform coupon under the SubmitOrders action, and parses the reply into
 * SubmitOrderResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.domain.CouponBean;
import cn.fennevel.jkstore.network.domain.ShopCarStoreBean;
import cn.fennevel.jkstore.network.response.SubmitOrderResponse;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

/**
 * 提交订单
 */
public class SubmitOrderRequest extends JavaCommonRequest {

    public CouponBean jkCoupon;

    public String userId;

    public ArrayList<ShopCarStoreBean> orderArray;

    public String addressId;

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> input) {
        // Only the coupon's id is sent, as platformCouId; with no coupon the key is still present
        // but holds null, so jkCoupon == null gives platformCouId -> null.
        input.put("platformCouId",jkCoupon==null?null:jkCoupon.getCouId());
        input.put("userId",userId);
        input.put("orderArray",orderArray);
        input.put("addressId",addressId);
        input.put("jkact", "SubmitOrders");
        return input;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String output) throws JSONException {
        return JSON.parseObject(output, SubmitOrderResponse.class);
    }
}
