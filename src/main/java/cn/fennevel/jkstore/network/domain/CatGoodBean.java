package cn.fennevel.jkstore.network.domain;

/**
 * 店铺分类下的商品
 */
public class CatGoodBean {
    private String goodsId;//商品ID

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
