package cn.fennevel.jkstore.network.domain;

/**
 * 特产推荐的商品
 */
public class HomePageSpecialGoodBean {
    private String goodsId;//商品ID

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
