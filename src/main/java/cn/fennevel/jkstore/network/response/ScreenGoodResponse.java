/*
 * Wraps one list of GoodListBean goods, the same field GetScreenGoodsResponse holds but without
 * its region list.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.GoodListBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class ScreenGoodResponse extends JavaCommonResponse {
    private ArrayList<GoodListBean> goodsAllInfo;

    /**
     * Returns the stored list unchanged, or null if setGoodsAllInfo has not run.
     */
    public ArrayList<GoodListBean> getGoodsAllInfo() {
        return goodsAllInfo;
    }

    public void setGoodsAllInfo(ArrayList<GoodListBean> goodsAllInfo) {
        this.goodsAllInfo = goodsAllInfo;
    }
}
