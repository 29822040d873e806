/*
 * Holds one order in an order list: its identity and store, its time and money amounts as text,
 * three separate status codes, and two nested lists for the goods bought and the shipments.
 * GetOrderEvaluateBean extends this class without adding fields, so both share these accessors.
 * The nested lists are typed ArrayList rather than List, so the setters accept only an ArrayList.
 */
package cn.fennevel.jkstore.network.domain;

import java.util.ArrayList;

/**
 * 订单列表中的一个订单
 */
public class GetOrderBean {
    private String orderId;//订单ID
    private String orderSn;//订单编号
    private String storeId;//店铺ID
    private String storeNmae;//店铺名称
    /**
     * Seconds, not milliseconds: multiply by 1000 before handing it to java.util.Date, so
     * 1500000000 becomes 1500000000000.
     */
    private String addTime;//下单时间(10位时间戳)
    private String append;//是否已追评
    /**
     * Money fields are Strings and must be parsed before adding. For example, "5.00" and "95.00"
     * give 100.00 only as numbers; joined as strings they would give "5.0095.00".
     */
    private String freight;//运费
    private String goodsTotalPrice;//订单总价
    /**
     * Order, shipping and payment status are three independent fields; nothing in this class keeps
     * them consistent with each other.
     */
    private String orderStatus;//订单状态
    private String shipingStatus;//发货状态
    private String payStatus;//支付状态
    /**
     * The getters return the stored lists themselves, not copies, so adding to or removing from a
     * returned list changes this order.
     */
    private ArrayList<OrderGoodsBean> goodsArray;//订单中的商品
    private ArrayList<LogisticsListBean> logistics;//物流单

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreNmae() {
        return storeNmae;
    }

    public void setStoreNmae(String storeNmae) {
        this.storeNmae = storeNmae;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getAppend() {
        return append;
    }

    public void setAppend(String append) {
        this.append = append;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(String goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getShipingStatus() {
        return shipingStatus;
    }

    public void setShipingStatus(String shipingStatus) {
        this.shipingStatus = shipingStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public ArrayList<OrderGoodsBean> getGoodsArray() {
        return goodsArray;
    }

    public void setGoodsArray(ArrayList<OrderGoodsBean> goodsArray) {
        this.goodsArray = goodsArray;
    }

    public ArrayList<LogisticsListBean> getLogistics() {
        return logistics;
    }

    public void setLogistics(ArrayList<LogisticsListBean> logistics) {
        this.logistics = logistics;
    }
}
