/*
 * Carries the my-reviews list: one EvaluateBean for each goods item from completed orders.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.EvaluateBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 我的评价（GetEvaluate）：交易成功的订单里的商品，各带自己的评价（未评价的 commentId 为空）
 */
public class GetEvaluateResponse extends JavaCommonResponse {
    /**
     * Null until set, so check it before iterating; there is one entry per goods item, not per
     * order.
     */
    private ArrayList<EvaluateBean> evaluateArray;

    public ArrayList<EvaluateBean> getEvaluateArray() {
        return evaluateArray;
    }

    public void setEvaluateArray(ArrayList<EvaluateBean> evaluateArray) {
        this.evaluateArray = evaluateArray;
    }
}
