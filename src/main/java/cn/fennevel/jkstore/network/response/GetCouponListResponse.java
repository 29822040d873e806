/*
 * Pairs an int page value with a list of JkCouponBean entries over the inherited common response
 * fields.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.JkCouponBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetCouponListResponse extends JavaCommonResponse {

    /**
     * A primitive int, so it reads 0 rather than null when never set, and that 0 cannot be told
     * apart from an explicit zero.
     */
    private int page;
    private ArrayList<JkCouponBean> vouchersArray;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public ArrayList<JkCouponBean> getVouchersArray() {
        return vouchersArray;
    }

    public void setVouchersArray(ArrayList<JkCouponBean> vouchersArray) {
        this.vouchersArray = vouchersArray;
    }

}
