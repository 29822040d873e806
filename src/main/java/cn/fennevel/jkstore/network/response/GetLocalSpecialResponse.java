package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.LocalSpecialGoodBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * Holds one page of LocalSpecialGoodBean items in GoodsArray together with its page number. page
 * defaults to 0, and GoodsArray defaults to null until the setters run.
 */
public class GetLocalSpecialResponse extends JavaCommonResponse{

    private ArrayList<LocalSpecialGoodBean> GoodsArray;
    private int page;

    public ArrayList<LocalSpecialGoodBean> getGoodsArray() {
        return GoodsArray;
    }

    public void setGoodsArray(ArrayList<LocalSpecialGoodBean> goodsArray) {
        GoodsArray = goodsArray;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
