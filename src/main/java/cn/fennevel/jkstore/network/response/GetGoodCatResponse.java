/*
 * Carries a list of CatGoodBean entries and a separate list of GoodCatBean entries over the
 * inherited common response fields.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.CatGoodBean;
import cn.fennevel.jkstore.network.domain.GoodCatBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetGoodCatResponse extends JavaCommonResponse {

    /**
     * Capitalised field name; the setter parameter shares it, hence the this qualifier. Its
     * element type is CatGoodBean, while catArray holds GoodCatBean, and the two type names are
     * easy to swap.
     */
    private ArrayList<CatGoodBean> GoodsInCatArray;
    private ArrayList<GoodCatBean> catArray;

    public ArrayList<CatGoodBean> getGoodsInCatArray() {
        return GoodsInCatArray;
    }

    public void setGoodsInCatArray(ArrayList<CatGoodBean> GoodsInCatArray) {
        this.GoodsInCatArray = GoodsInCatArray;
    }

    public ArrayList<GoodCatBean> getCatArray() {
        return catArray;
    }

    public void setCatArray(ArrayList<GoodCatBean> catArray) {
        this.catArray = catArray;
    }

}
