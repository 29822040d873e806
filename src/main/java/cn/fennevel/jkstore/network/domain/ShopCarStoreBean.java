/*
 * Holds one store's group in the shopping cart: its brand name and image, the goods under it,
 * price totals, freight, the chosen coupon and the usable coupons, and the order product. It is a
 * plain data holder. Every value is stored and returned exactly as given, and no total is worked
 * out from the goods list. It extends CheckAble, whose getName is answered with the brand name,
 * and it is Serializable so the whole group can be passed on as one object.
 */
package cn.fennevel.jkstore.network.domain;

import cn.fennevel.jkstore.util.inter.CheckAble;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance also writes out the goods list, the coupons and the order
 * product it refers to. Those types therefore need to be serializable, or writing the object
 * fails.
 */
public class ShopCarStoreBean extends CheckAble implements Serializable {
    private String storeBrandImage;// 店铺门头照
    private String storeBrandName;// 品牌名字
    /**
     * allPrice, totalPrice, realPrice and cutPirce are independent fields. Setting one updates
     * none of the others, so whoever fills the bean must keep them consistent.
     */
    private double allPrice;// 总价值
    private double totalPrice ;//加上优惠券的总价格
    private int allCount; // 购物车品牌商品数量
    /**
     * Freight is a float while the price fields are double, so adding it to a price widens it to
     * double first.
     */
    private float freight;//运费
    private int storeId;// 商户id
    private String supplementMessage;//供应商补充说明
    private double cutPirce;//折扣
    private ArrayList<ShopCarGoodBean> storeGoodsArray; // 单品牌下商品List
    private CouponBean couponBean; //优惠劵
    /**
     * This count is set on its own and is not read from canUseCoupons, so the two can differ.
     */
    private int supplierUsableCouponCount; //总可用优惠券数量
    private OrderProductBean orderProductBean;
    private ArrayList<CouponBean> canUseCoupons; //可使用的优惠券
    private double realPrice;//实际使用优惠券的价格
    private String supplierCouponId;//使用优惠券或红包id

    public OrderProductBean getOrderProductBean() {
        return orderProductBean;
    }

    public void setOrderProductBean(OrderProductBean orderProductBean) {
        this.orderProductBean = orderProductBean;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public CouponBean getCouponBean() {
        return couponBean;
    }

    public void setCouponBean(CouponBean couponBean) {
        this.couponBean = couponBean;
    }

    public int getSupplierUsableCouponCount() {
        return supplierUsableCouponCount;
    }

    public void setSupplierUsableCouponCount(int supplierUsableCouponCount) {
        this.supplierUsableCouponCount = supplierUsableCouponCount;
    }

    public String getSupplementMessage() {
        return supplementMessage;
    }

    public void setSupplementMessage(String supplementMessage) {
        this.supplementMessage = supplementMessage;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreBrandImage() {
        return storeBrandImage;
    }

    public void setStoreBrandImage(String storeBrandImage) {
        this.storeBrandImage = storeBrandImage;
    }

    public double getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(double allPrice) {
        this.allPrice = allPrice;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public float getFreight() {
        return freight;
    }

    public void setFreight(float freight) {
        this.freight = freight;
    }

    public String getStoreBrandName() {
        return storeBrandName;
    }

    public void setStoreBrandName(String storeBrandName) {
        this.storeBrandName = storeBrandName;
    }

    /**
     * Returns the stored list itself, so adding or removing goods through it changes this bean. It
     * is null until set.
     */
    public ArrayList<ShopCarGoodBean> getStoreGoodsArray() {
        return storeGoodsArray;
    }

    public void setStoreGoodsArray(ArrayList<ShopCarGoodBean> storeGoodsArray) {
        this.storeGoodsArray = storeGoodsArray;
    }

    public double getCutPirce() {
        return cutPirce;
    }

    public void setCutPirce(double cutPirce) {
        this.cutPirce = cutPirce;
    }

    /**
     * Supplies CheckAble's name from the brand name, so it is null until setStoreBrandName has
     * been called.
     */
    @Override
    public String getName() {
        return storeBrandName;
    }

    public ArrayList<CouponBean> getCanUseCoupons() {
        return canUseCoupons;
    }

    public void setCanUseCoupons(ArrayList<CouponBean> canUseCoupons) {
        this.canUseCoupons = canUseCoupons;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public String getSupplierCouponId() {
        return supplierCouponId;
    }

    public void setSupplierCouponId(String supplierCouponId) {
        this.supplierCouponId = supplierCouponId;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }
}
