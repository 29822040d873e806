package cn.fennevel.jkstore.network.domain;

/**
 * 店铺的商品
 */
public class StoreGood {
    private String goodsId;//商品ID

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
