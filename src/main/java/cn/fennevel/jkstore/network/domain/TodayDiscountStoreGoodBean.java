package cn.fennevel.jkstore.network.domain;

/**
 * 今日特价的商品
 */
public class TodayDiscountStoreGoodBean {
    private String goodsId;//商品ID

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
