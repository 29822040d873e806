/*
 * Plain holder for one product cell: id, name, image and two prices, all kept as strings exactly
 * as received. HomePageClassifyGoodBean, HomePageSpecialGoodBean and ImportPageBean extend it to
 * reuse these fields.
 */
package cn.fennevel.jkstore.network.domain;

/**
 * 两列商品格子(item_special_good)显示的商品: 图片、名称、售价、划掉的市场价
 */
public class GridGoodBean {
    private String goodsId;//商品ID
    private String goodsName;//商品名称
    private String goodsImage;//商品图片
    /**
     * Prices are strings, so this class does no formatting or rounding; whatever text is set is
     * returned unchanged.
     */
    private String goodShopPrice;//售价
    private String goodMarketPrice;//市场价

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

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodShopPrice() {
        return goodShopPrice;
    }

    public void setGoodShopPrice(String goodShopPrice) {
        this.goodShopPrice = goodShopPrice;
    }

    public String getGoodMarketPrice() {
        return goodMarketPrice;
    }

    public void setGoodMarketPrice(String goodMarketPrice) {
        this.goodMarketPrice = goodMarketPrice;
    }
}
