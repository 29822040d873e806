/*
 * Holds a home-page reply made of a goodsData list of SpsfHomeBean plus three separate
 * SpsfHomeBean entries named hot, all and enter. Each is a plain bean property, so any the reply
 * omits stays null.
 */
package cn.fennevel.supportselflib.network.response;

import cn.fennevel.supportselflib.network.domain.SpsfHomeBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class SpsfGetSelfHomeItemResponse extends JavaCommonResponse {


    /**
     * Package access rather than private, so code in this package can read it without the getter.
     */
    ArrayList<SpsfHomeBean> goodsData;
    private SpsfHomeBean hot;
    private SpsfHomeBean all;
    private SpsfHomeBean enter;

    public ArrayList<SpsfHomeBean> getGoodsData() {
        return goodsData;
    }

    public void setGoodsData(ArrayList<SpsfHomeBean> goodsData) {
        this.goodsData = goodsData;
    }

    public SpsfHomeBean getHot() {
        return hot;
    }

    public void setHot(SpsfHomeBean hot) {
        this.hot = hot;
    }

    public SpsfHomeBean getAll() {
        return all;
    }

    public void setAll(SpsfHomeBean all) {
        this.all = all;
    }

    public SpsfHomeBean getEnter() {
        return enter;
    }

    public void setEnter(SpsfHomeBean enter) {
        this.enter = enter;
    }
}
