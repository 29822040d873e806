/*
 * Holds one page of search results: goodsAllInfo lists the SearchGoodBean hits and page carries
 * the page value, which stays 0 when absent because it is a primitive int.
 */
package cn.fennevel.supportselflib.network.response;

import cn.fennevel.supportselflib.network.domain.SearchGoodBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class SpsfSearchGoodResponse extends JavaCommonResponse {
    private ArrayList<SearchGoodBean> goodsAllInfo;
    private int page;

    public ArrayList<SearchGoodBean> getGoodsAllInfo() {
        return goodsAllInfo;
    }

    public void setGoodsAllInfo(ArrayList<SearchGoodBean> goodsAllInfo) {
        this.goodsAllInfo = goodsAllInfo;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
