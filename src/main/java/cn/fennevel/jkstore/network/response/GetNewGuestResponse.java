/*
 * Carries the new-user coupons as a list of CouponBean in couponList, which stays null when never
 * set, so check it before iterating.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.CouponBean;
import java.util.ArrayList;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 新人优惠券
 */
public class GetNewGuestResponse extends JavaCommonResponse {
    private ArrayList<CouponBean> couponList;

    public ArrayList<CouponBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(ArrayList<CouponBean> couponList) {
        this.couponList = couponList;
    }
}
