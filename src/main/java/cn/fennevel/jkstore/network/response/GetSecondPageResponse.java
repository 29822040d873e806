/*
 * Holds a page number together with one page's list of HomePageSpecialGoodBean entries.
 * GetSupplierGoodResponse has the same two fields and types.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.HomePageSpecialGoodBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetSecondPageResponse extends JavaCommonResponse {
    /**
     * An int, so it reads 0 until setPage runs. A response with no page set therefore cannot be
     * told apart from one set to page 0.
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
