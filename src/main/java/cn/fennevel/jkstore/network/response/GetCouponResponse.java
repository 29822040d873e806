/*
 * Holds an int allPage and a list of CouponBean entries under the generic name data, beside the
 * inherited common response fields.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.CouponBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * Description :代金券返回数据
 */
public class GetCouponResponse extends JavaCommonResponse {

    /**
     * Primitive int defaults to 0 before setAllPage is called; nothing checks it against the size
     * of data.
     */
    private int allPage;
    private ArrayList<CouponBean> data;

    public int getAllPage() {
        return allPage;
    }

    public void setAllPage(int allPage) {
        this.allPage = allPage;
    }

    public ArrayList<CouponBean> getData() {
        return data;
    }

    public void setData(ArrayList<CouponBean> data) {
        this.data = data;
    }

}
