/*
 * Holds one store's freight quote: its goods total, its postage and the coupons usable with that
 * store, carried as a Serializable value object with plain getters and setters.
 */
package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 说明 : 运费
 */

public class FreightDomain implements Serializable {
    /**
     * Kept as a double while storeFee is a float, so adding the two widens the float to double.
     */
    private double storeTotalFee;//该商家的所有商品费用
    private float storeFee;//该商家的所有商品邮费


    private String storeId;//商家ID

    /**
     * Stored separately from supplierUsableCoupon; nothing here keeps it equal to that list's
     * size.
     */
    private int supplierUsableCouponCount;//可用优惠券总数

    /**
     * Null until set; serializing this object also serializes each element, so CouponBean
     * instances must be serializable too.
     */
    private ArrayList<CouponBean> supplierUsableCoupon;//商家可用优惠券集合

    public double getStoreTotalFee() {
        return storeTotalFee;
    }

    public void setStoreTotalFee(double storeTotalFee) {
        this.storeTotalFee = storeTotalFee;
    }

    public float getStoreFee() {
        return storeFee;
    }

    public void setStoreFee(float storeFee) {
        this.storeFee = storeFee;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getSupplierUsableCouponCount() {
        return supplierUsableCouponCount;
    }

    public void setSupplierUsableCouponCount(int supplierUsableCouponCount) {
        this.supplierUsableCouponCount = supplierUsableCouponCount;
    }

    public ArrayList<CouponBean> getSupplierUsableCoupon() {
        return supplierUsableCoupon;
    }

    public void setSupplierUsableCoupon(ArrayList<CouponBean> supplierUsableCoupon) {
        this.supplierUsableCoupon = supplierUsableCoupon;
    }
}
