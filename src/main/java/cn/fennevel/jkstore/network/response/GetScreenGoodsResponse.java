/*
 * Holds a list of GoodListBean goods and a list of ClassifyAreaDomain regions side by side.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.GoodListBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetScreenGoodsResponse extends JavaCommonResponse {
    private ArrayList<GoodListBean> goodsAllInfo;
    /**
     * ClassifyAreaDomain has no import, so by Java name resolution it comes from this same
     * response package; moving either type means adding an import here.
     */
    private ArrayList<ClassifyAreaDomain> region;

    public ArrayList<GoodListBean> getGoodsAllInfo() {
        return goodsAllInfo;
    }

    public void setGoodsAllInfo(ArrayList<GoodListBean> goodsAllInfo) {
        this.goodsAllInfo = goodsAllInfo;
    }

    public ArrayList<ClassifyAreaDomain> getRegion() {
        return region;
    }

    public void setRegion(ArrayList<ClassifyAreaDomain> region) {
        this.region = region;
    }
}
