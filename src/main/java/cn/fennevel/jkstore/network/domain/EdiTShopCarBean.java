/*
 * Holds one cart line submitted when the cart is edited or deleted: the cart record id, the goods
 * id and the quantity, all as text, so a numeric count has to be turned into a String before it is
 * set.
 */
package cn.fennevel.jkstore.network.domain;

/**
 * 编辑/删除购物车时提交的一条商品(cartArray 的元素)
 */
public class EdiTShopCarBean {
    private String recId;//购物车记录ID
    private String goodsId;//商品ID
    private String goodsNum;//商品数量

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }
}
