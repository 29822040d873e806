/*
 * Holds one page of an imported goods listing. page records the page value from the reply, and
 * specialtyGoodsArray holds the TempSpsfLocalItemBean entries on that page; both are filled by
 * name through their setters.
 */
package cn.fennevel.supportselflib.network.response;

import cn.fennevel.supportselflib.network.domain.TempSpsfLocalItemBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class SpsfGetImportPageResponse extends JavaCommonResponse {

    /**
     * Primitive int, so it reads 0 when the reply never sets it.
     */
    private int page;
    private ArrayList<TempSpsfLocalItemBean> specialtyGoodsArray;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public ArrayList<TempSpsfLocalItemBean> getSpecialtyGoodsArray() {
        return specialtyGoodsArray;
    }

    public void setSpecialtyGoodsArray(ArrayList<TempSpsfLocalItemBean> specialtyGoodsArray) {
        this.specialtyGoodsArray = specialtyGoodsArray;
    }

}
