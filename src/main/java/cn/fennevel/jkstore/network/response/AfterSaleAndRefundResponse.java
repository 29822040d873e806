/*
 * Carries a list of AfterSaleAndRefundBean records in addition to the inherited common response
 * fields.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.AfterSaleAndRefundBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 退换货列表返回数据
 */
public class AfterSaleAndRefundResponse extends JavaCommonResponse {

    /**
     * Null until setBackOrderArray is called; the setter keeps the caller's list reference rather
     * than a copy.
     */
    private ArrayList<AfterSaleAndRefundBean> backOrderArray;

    public ArrayList<AfterSaleAndRefundBean> getBackOrderArray() {
        return backOrderArray;
    }

    public void setBackOrderArray(ArrayList<AfterSaleAndRefundBean> backOrderArray) {
        this.backOrderArray = backOrderArray;
    }

}
