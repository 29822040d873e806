/*
 * Holds a page number and a list of HomePageSpecialGoodBean entries. It has the same shape as
 * GetSecondPageResponse but is a separate type, so code expecting one cannot take the other.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.HomePageSpecialGoodBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetSupplierGoodResponse extends JavaCommonResponse {
    /**
     * Defaults to 0, as an int field, until setPage assigns it.
     */
    private int page;
    private ArrayList<HomePageSpecialGoodBean> specialtyGoodsArray;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public ArrayList<HomePageSpecialGoodBean> getSpecialtyGoodsArray() {
        return specialtyGoodsArray;
    }

    public void setSpecialtyGoodsArray(ArrayList<HomePageSpecialGoodBean> specialtyGoodsArray) {
        this.specialtyGoodsArray = specialtyGoodsArray;
    }
}
