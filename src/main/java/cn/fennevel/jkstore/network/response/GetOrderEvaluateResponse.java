/*
 * Pairs a page marker with one page of orders still waiting for a review. Callers read getPage to
 * decide whether to request another page, and getOrderArray for the rows of this page.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.GetOrderEvaluateBean;
import java.util.ArrayList;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 待评价的订单, page 大于0时还有下一页
 */
public class GetOrderEvaluateResponse extends JavaCommonResponse {
    private int page;
    /**
     * Stays null until a setter call fills it, so a response without an order list leaves it null
     * and callers must check before iterating.
     */
    private ArrayList<GetOrderEvaluateBean> orderArray;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public ArrayList<GetOrderEvaluateBean> getOrderArray() {
        return orderArray;
    }

    public void setOrderArray(ArrayList<GetOrderEvaluateBean> orderArray) {
        this.orderArray = orderArray;
    }
}
