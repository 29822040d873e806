/*
 * Sorts CouponItemBean entries into three lists held independently, with the inherited common
 * response fields, and declares itself Serializable. Each list has its own getter and setter, and
 * none is computed from another.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.CouponItemBean;

import java.io.Serializable;
import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * Serializable takes effect only if the CouponItemBean elements are serializable too, and a
 * non-serializable JavaCommonResponse superclass would need an accessible no-argument constructor
 * for deserialization.
 */
public class GetCoupouResponse extends JavaCommonResponse implements Serializable{

    private ArrayList<CouponItemBean> unusedArray;
    private ArrayList<CouponItemBean> usedArray;
    private ArrayList<CouponItemBean> overdueArray;

    public ArrayList<CouponItemBean> getUnusedArray() {
        return unusedArray;
    }

    public void setUnusedArray(ArrayList<CouponItemBean> unusedArray) {
        this.unusedArray = unusedArray;
    }

    public ArrayList<CouponItemBean> getUsedArray() {
        return usedArray;
    }

    public void setUsedArray(ArrayList<CouponItemBean> usedArray) {
        this.usedArray = usedArray;
    }

    public ArrayList<CouponItemBean> getOverdueArray() {
        return overdueArray;
    }

    public void setOverdueArray(ArrayList<CouponItemBean> overdueArray) {
        this.overdueArray = overdueArray;
    }

}
