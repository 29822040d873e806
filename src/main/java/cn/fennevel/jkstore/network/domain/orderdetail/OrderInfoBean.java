/*
 * Holds the main block of an order detail: identifiers, store, payment method, amounts, three
 * times, the goods lines and the logistics entries. Every value is kept as received, with money
 * and times as Strings, and both lists are stored by reference. Writing it out through
 * Serializable also serializes the list elements, so their types must be serializable too.
 */
package cn.fennevel.jkstore.network.domain.orderdetail;

import cn.fennevel.jkstore.network.domain.LogisticsListBean;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单详情
 */
public class OrderInfoBean implements Serializable {
    private String orderSn;//订单编号
    private String tradeNo;//交易号
    private String storeId;//店铺ID
    private String storeName;//店铺名称
    private String payName;//支付方式
    private String goodsAmount;//商品金额
    private String freight;//运费
    /**
     * Stored as sent, not computed here: goodsAmount "100.00" and freight "10.00" are never summed
     * by this class.
     */
    private String goodsTotalPrice;//订单总价
    /**
     * Seconds since the epoch; multiply by 1000 for java.util.Date, e.g. "1500000000" gives
     * 1500000000000L.
     */
    private String addTime;//创建时间(10位时间戳)
    /**
     * No unit is recorded for payTime or shippingTime, unlike addTime; check the data before
     * reusing addTime's conversion on them.
     */
    private String payTime;//付款时间
    private String shippingTime;//发货时间
    /**
     * Null until set, so check it before iterating.
     */
    private ArrayList<GoodsArrayBean> goodsArray;//订单中的商品
    /**
     * A list, so one order can carry more than one logistics entry; null until set.
     */
    private ArrayList<LogisticsListBean> logistics;//物流单

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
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

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getShippingTime() {
        return shippingTime;
    }

    public void setShippingTime(String shippingTime) {
        this.shippingTime = shippingTime;
    }

    public ArrayList<GoodsArrayBean> getGoodsArray() {
        return goodsArray;
    }

    public void setGoodsArray(ArrayList<GoodsArrayBean> goodsArray) {
        this.goodsArray = goodsArray;
    }

    public ArrayList<LogisticsListBean> getLogistics() {
        return logistics;
    }

    public void setLogistics(ArrayList<LogisticsListBean> logistics) {
        this.logistics = logistics;
    }
}
