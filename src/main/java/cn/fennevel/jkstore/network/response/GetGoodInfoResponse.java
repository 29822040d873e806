/*
 * Wraps a single goodsDetails string on top of JavaCommonResponse, exposed through one getter and
 * setter.
 */
package cn.fennevel.jkstore.network.response;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetGoodInfoResponse extends JavaCommonResponse {

    private String goodsDetails;

    public String getGoodsDetails() {
        return goodsDetails;
    }

    public void setGoodsDetails(String goodsDetails) {
        this.goodsDetails = goodsDetails;
    }
}
