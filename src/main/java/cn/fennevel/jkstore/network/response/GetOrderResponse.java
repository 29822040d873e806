/*
 * Pairs a page marker with one page of order rows. Callers read getPage to decide whether to fetch
 * more, and getOrderArray for the rows on this page.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.GetOrderBean;
import java.util.ArrayList;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 订单列表, page 大于0时还有下一页
 */
public class GetOrderResponse extends JavaCommonResponse {
    private int page;
    /**
     * Null until set, so an empty or missing list reaches callers as null, not as an empty list.
     */
    private ArrayList<GetOrderBean> orderArray;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public ArrayList<GetOrderBean> getOrderArray() {
        return orderArray;
    }

    public void setOrderArray(ArrayList<GetOrderBean> orderArray) {
        this.orderArray = orderArray;
    }
}
