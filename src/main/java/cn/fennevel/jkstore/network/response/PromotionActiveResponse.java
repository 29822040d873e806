/*
 * Wraps a single list of PromotionLabelBean entries under the name storeActArray.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.PromotionLabelBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class PromotionActiveResponse extends JavaCommonResponse {
    private ArrayList<PromotionLabelBean> storeActArray;

    /**
     * Returns the stored list as is, or null before setStoreActArray runs, so callers must check
     * for null before iterating.
     */
    public ArrayList<PromotionLabelBean> getStoreActArray() {
        return storeActArray;
    }

    public void setStoreActArray(ArrayList<PromotionLabelBean> storeActArray) {
        this.storeActArray = storeActArray;
    }
}
