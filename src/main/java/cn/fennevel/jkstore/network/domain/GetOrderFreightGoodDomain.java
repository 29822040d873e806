/*
 * Holds one goods entry sent when asking for freight: the goods id, name and spec id, plus
 * quantity and unit price as text. GetOrderFreightStoreDomain groups these per store in its
 * goodsArray.
 */
package cn.fennevel.jkstore.network.domain;

/**
 * 计算运费时提交的一件商品
 */
public class GetOrderFreightGoodDomain {
    private String goodsId;//商品ID
    private String goodsName;//商品名称
    /**
     * Quantity and unit price are Strings, so numbers have to be formatted as text before they are
     * set; a count of 3 is stored as "3".
     */
    private String goodsNumber;//数量
    private String goodsPrice;//单价
    private String productId;//规格ID

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
