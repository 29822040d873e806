/*
 * Holds a paged reply of TempSpsfLocalItemBean goods, the same item type as
 * SpsfGetImportPageResponse, under the GoodsArray name with its own page value.
 */
package cn.fennevel.supportselflib.network.response;

import cn.fennevel.supportselflib.network.domain.TempSpsfLocalItemBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class SpsfGetLocalSpecialResponse extends JavaCommonResponse {
    private ArrayList<TempSpsfLocalItemBean> GoodsArray;
    /**
     * Primitive int, so it stays 0 if the reply never sets it.
     */
    private int page;
    public ArrayList<TempSpsfLocalItemBean> getGoodsArray() {
        return GoodsArray;
    }

    public void setGoodsArray(ArrayList<TempSpsfLocalItemBean> goodsArray) {
        GoodsArray = goodsArray;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
