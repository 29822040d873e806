/*
 * Holds one shopping-cart line: ids, names, images, prices, quantity, attributes, an activity bean
 * and a self-support flag. It extends CheckAble and fills that parent's getName with the goods
 * name. Prices are kept as given. allPrice is stored rather than computed from productPrice and
 * goodsNumber, so changing the quantity does not update it.
 */
package cn.fennevel.jkstore.network.domain;

import cn.fennevel.jkstore.util.inter.CheckAble;

import java.io.Serializable;

/**
 * 说明 : 购物车接口解析bean
 */

public class ShopCarGoodBean  extends CheckAble implements Serializable{
    /**
     * Boxed Long, so it is null until set rather than 0.
     */
    private Long id; //编号
    private String goods_id;//商品ID
    private String goods_img;//商品展示图
    private String goods_name;//商品名称
    private String goods_thumb;//商品图片
    /**
     * The price fields mix float and double; arithmetic across them widens the float values to
     * double.
     */
    private float shop_price;//商城作价
    private int goodsNumber;//购买数量
    private float market_price;//市场售价
    private double productPrice;//售价
    private String recId;//购物车ID
    private String productId;//商品属性ID
    private String goodsAttr;//商品的属性
    private double allPrice;//商品总价
    /**
     * Public and false by default, so it can be flagged directly without a setter.
     */
    public boolean isDeleted;//是否删除对应购物的车中的某个商品
    /**
     * Null until setActive is called; check it before reading its fields.
     */
    private ActiveBean active;//判断commonActive是否不为空
    private String GoodsSpecification;//商品规格
    /**
     * A String, not a boolean, so any check on it must compare text.
     */
    private String selfSupport;//是否是自营

    public String getSelfSupport() {
        return selfSupport;
    }

    public void setSelfSupport(String selfSupport) {
        this.selfSupport = selfSupport;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public ActiveBean getActive() {
        return active;
    }

    public void setActive(ActiveBean active) {
        this.active = active;
    }

    /**
     * Starts at -1, so a value still at -1 means setEditNumber was never called; an edited
     * quantity of 0 stays distinct from that.
     */
    private int editNumber = -1;//用于判断最后购物车回去的商品是否修改数量

    public int getEditNumber() {
        return editNumber;
    }

    public void setEditNumber(int editNumber) {
        this.editNumber = editNumber;
    }

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public double getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(double allPrice) {
        this.allPrice = allPrice;
    }

    public String getGoodsAttr() {
        return goodsAttr;
    }

    public void setGoodsAttr(String goodsAttr) {
        this.goodsAttr = goodsAttr;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public float getShop_price() {
        return shop_price;
    }

    public void setShop_price(float shop_price) {
        this.shop_price = shop_price;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public float getMarket_price() {
        return market_price;
    }

    public void setMarket_price(float market_price) {
        this.market_price = market_price;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsSpecification() {
        return GoodsSpecification;
    }

    public void setGoodsSpecification(String goodsSpecification) {
        GoodsSpecification = goodsSpecification;
    }

    @Override
    public String getName() {
        return goods_name;
    }
}
