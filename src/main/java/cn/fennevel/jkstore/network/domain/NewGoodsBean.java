package cn.fennevel.jkstore.network.domain;

/**
 * 店铺新品
 */
public class NewGoodsBean {
    private String goodsId;//商品ID

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
