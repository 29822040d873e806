/*
 * Pairs a page number with one page of ImportPageBean items. The field name specialtyGoodsArray is
 * shared with GetHomePageResponse, but the element type differs. page stays 0 until it is set.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.ImportPageBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetImportPageResponse extends JavaCommonResponse {


    private int page;
    private ArrayList<ImportPageBean> specialtyGoodsArray;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public ArrayList<ImportPageBean> getSpecialtyGoodsArray() {
        return specialtyGoodsArray;
    }

    public void setSpecialtyGoodsArray(ArrayList<ImportPageBean> specialtyGoodsArray) {
        this.specialtyGoodsArray = specialtyGoodsArray;
    }
}
