/*
 * Holds two coupon lists of the same CouponBean type, couponListJK and couponListSupplier, kept in
 * separate fields and never merged. Getters return the stored ArrayList itself, so changes made
 * through a returned list alter this response.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.CouponBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetGoodsCouponResponse extends JavaCommonResponse {

    private ArrayList<CouponBean> couponListJK;
    private ArrayList<CouponBean> couponListSupplier;

    public ArrayList<CouponBean> getCouponListJK() {
        return couponListJK;
    }

    public void setCouponListJK(ArrayList<CouponBean> couponListJK) {
        this.couponListJK = couponListJK;
    }

    public ArrayList<CouponBean> getCouponListSupplier() {
        return couponListSupplier;
    }

    public void setCouponListSupplier(ArrayList<CouponBean> couponListSupplier) {
        this.couponListSupplier = couponListSupplier;
    }
}
