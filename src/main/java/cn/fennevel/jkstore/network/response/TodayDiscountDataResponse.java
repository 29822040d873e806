/*
 * Wraps one list of TodayDiscountStoreBean store entries.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.TodayDiscountStoreBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class TodayDiscountDataResponse extends JavaCommonResponse {
    private ArrayList<TodayDiscountStoreBean> storeArray;

    /**
     * Returns the stored list itself, or null before setStoreArray runs, so callers iterating it
     * must allow for null.
     */
    public ArrayList<TodayDiscountStoreBean> getStoreArray() {
        return storeArray;
    }

    public void setStoreArray(ArrayList<TodayDiscountStoreBean> storeArray) {
        this.storeArray = storeArray;
    }
}
