/*
 * Bundles three lists for a store front: AdvanceBean ads, StoreActive activities and
 * StoreClassifyGood entries under supplierCatArray. Each list is independent, null until its
 * setter runs, and returned by reference.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.AdvanceBean;
import cn.fennevel.jkstore.network.domain.StoreActive;
import cn.fennevel.jkstore.network.domain.StoreClassifyGood;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class StoreFrontDataResponse extends JavaCommonResponse {
    private ArrayList<AdvanceBean> adArray;
    private ArrayList<StoreActive> activityArray;
    /**
     * An empty list and a null field are different states here, which matters for callers that
     * check for null before iterating.
     */
    private ArrayList<StoreClassifyGood> supplierCatArray;

    public ArrayList<AdvanceBean> getAdArray() {
        return adArray;
    }

    public void setAdArray(ArrayList<AdvanceBean> adArray) {
        this.adArray = adArray;
    }

    public ArrayList<StoreActive> getActivityArray() {
        return activityArray;
    }

    public void setActivityArray(ArrayList<StoreActive> activityArray) {
        this.activityArray = activityArray;
    }

    public ArrayList<StoreClassifyGood> getSupplierCatArray() {
        return supplierCatArray;
    }

    public void setSupplierCatArray(ArrayList<StoreClassifyGood> supplierCatArray) {
        this.supplierCatArray = supplierCatArray;
    }
}
