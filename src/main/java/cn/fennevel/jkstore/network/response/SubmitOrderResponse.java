/*
 * Carries a parent order serial string, its amount as a string and a list of OrderSnDomain child
 * entries.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.OrderSnDomain;

import java.util.List;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class SubmitOrderResponse extends JavaCommonResponse {
    private String parent_order_sn;
    /**
     * Kept as a String, so a value like "99.50" must be parsed, for instance with BigDecimal,
     * before any arithmetic.
     */
    private String parent_order_amount;
    /**
     * Declared as List rather than ArrayList, so setOrder_arr accepts any List implementation,
     * including an unmodifiable one, and getOrder_arr returns that same object.
     */
    private List<OrderSnDomain> order_arr;

    public List<OrderSnDomain> getOrder_arr() {
        return order_arr;
    }

    public void setOrder_arr(List<OrderSnDomain> order_arr) {
        this.order_arr = order_arr;
    }

    public String getParent_order_amount() {
        return parent_order_amount;
    }

    public void setParent_order_amount(String parent_order_amount) {
        this.parent_order_amount = parent_order_amount;
    }

    public String getParent_order_sn() {
        return parent_order_sn;
    }

    public void setParent_order_sn(String parent_order_sn) {
        this.parent_order_sn = parent_order_sn;
    }
}
