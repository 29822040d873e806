/*
 * Holds the freight result for an order: the bought goods as FreightDomain entries, a notifyMsg
 * string, the platform coupons usable on the order, and their count. Nothing here derives
 * platformUsableCouponCount from platformUsableCoupon or checks that they match.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.CouponBean;
import cn.fennevel.jkstore.network.domain.FreightDomain;

import java.util.ArrayList;
import java.util.List;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetOrderFreightResponse extends JavaCommonResponse {
    private List<FreightDomain> buyGoodsArr;
    private String notifyMsg;
    private ArrayList<CouponBean> platformUsableCoupon;
    /**
     * Stored separately from the platformUsableCoupon list and never recomputed from it. A list of
     * three coupons can sit beside a count of 0 if only one of them is set, so callers that need
     * the two to agree must set both.
     */
    private int platformUsableCouponCount;

    public ArrayList<CouponBean> getPlatformUsableCoupon() {
        return platformUsableCoupon;
    }

    public void setPlatformUsableCoupon(ArrayList<CouponBean> platformUsableCoupon) {
        this.platformUsableCoupon = platformUsableCoupon;
    }

    public int getPlatformUsableCouponCount() {
        return platformUsableCouponCount;
    }

    public void setPlatformUsableCouponCount(int platformUsableCouponCount) {
        this.platformUsableCouponCount = platformUsableCouponCount;
    }

    public List<FreightDomain> getBuyGoodsArr() {
        return buyGoodsArr;
    }

    public void setBuyGoodsArr(List<FreightDomain> buyGoodsArr) {
        this.buyGoodsArr = buyGoodsArr;
    }

    public String getNotifyMsg() {
        return notifyMsg;
    }

    public void setNotifyMsg(String notifyMsg) {
        this.notifyMsg = notifyMsg;
    }
}
