package cn.fennevel.jkstore.network.domain;

/**
 * 地方特产的商品
 */
public class LocalSpecialGoodBean {
    private String goodsId;//商品ID

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
